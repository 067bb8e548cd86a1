/*
 * Response wrapper holding one UpscaleResponse; with no annotation, Gson reads the key "records".
 */
package com.galrozo.meelu.model.bean;

public class ModelResponse extends BaseResponse {
    private UpscaleResponse records;

    public UpscaleResponse getRecords() {
        return records;
    }

    public void setRecords(UpscaleResponse records) {
        this.records = records;
    }
}
