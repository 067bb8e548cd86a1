/*
 * Gson response wrapper whose JSON "records" array becomes a list of HdResult, each itself a
 * BaseResponse.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HdResultResponse extends BaseResponse {
    @SerializedName("records")
    private List<HdResult> records;

    public List<HdResult> getRecords() {
        return records;
    }

    public void setRecords(List<HdResult> records) {
        this.records = records;
    }
}
