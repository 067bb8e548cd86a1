/*
 * Gson response wrapper whose JSON "records" array becomes a list of AiModelResponse, alongside
 * the fields BaseResponse supplies.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIModelTaskResult extends BaseResponse {
    @SerializedName("records")
    private List<AiModelResponse> records;

    public List<AiModelResponse> getRecords() {
        return records;
    }

    public void setRecords(List<AiModelResponse> records) {
        this.records = records;
    }
}
