/*
 * Gson response wrapper whose JSON "records" holds one CostResult object rather than a list.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

public class CostResponse extends BaseResponse {

    @SerializedName("records")
    private CostResult records;

    public CostResult getRecords() {
        return records;
    }

    public void setRecords(CostResult records) {
        this.records = records;
    }
}
