package com.galrozo.meelu.model.bean;

import a6.c_2;

import java.util.List;

/**
 * Each entry of records is one TrainTaskResponse.
 */
public class TrainTaskResult extends BaseResponse {
    @c_2("records")
    private List<TrainTaskResponse> records;

    public List<TrainTaskResponse> getRecords() {
        return records;
    }

    public void setRecords(List<TrainTaskResponse> records) {
        this.records = records;
    }
}
