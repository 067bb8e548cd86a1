/*
 * Gson response wrapper whose JSON "records" array becomes a list of TrainTaskResponse, beside
 * BaseResponse's fields.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainTaskResult extends BaseResponse {
    @SerializedName("records")
    private List<TrainTaskResponse> records;

    public List<TrainTaskResponse> getRecords() {
        return records;
    }

    public void setRecords(List<TrainTaskResponse> records) {
        this.records = records;
    }
}
