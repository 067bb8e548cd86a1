package com.galrozo.meelu.model.bean;

import a6.c_2;

import java.util.List;

/**
 * Each entry of records is a full HdResult.
 */
public class HdResultResponse extends BaseResponse {
    @c_2("records")
    private List<HdResult> records;

    public List<HdResult> getRecords() {
        return records;
    }

    public void setRecords(List<HdResult> records) {
        this.records = records;
    }
}
