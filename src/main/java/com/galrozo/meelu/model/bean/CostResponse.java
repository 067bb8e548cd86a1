package com.galrozo.meelu.model.bean;

import a6.c_2;

/**
 * Here records is a single CostResult, not a list.
 */
public class CostResponse extends BaseResponse {

    @c_2("records")
    private CostResult records;

    public CostResult getRecords() {
        return records;
    }

    public void setRecords(CostResult records) {
        this.records = records;
    }
}
