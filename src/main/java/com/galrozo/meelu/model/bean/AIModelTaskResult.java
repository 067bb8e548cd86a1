package com.galrozo.meelu.model.bean;

import a6.c_2;

import java.util.List;

/**
 * Each entry of records is one AiModelResponse.
 */
public class AIModelTaskResult extends BaseResponse {
    @c_2("records")
    private List<AiModelResponse> records;

    public List<AiModelResponse> getRecords() {
        return records;
    }

    public void setRecords(List<AiModelResponse> records) {
        this.records = records;
    }
}
