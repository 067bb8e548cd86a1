package com.galrozo.meelu.model.bean;

import a6.c_2;

/**
 * This is not a BaseResponse. It is used as an entry of TrainTaskResult records.
 */
public class TrainTaskResponse {
    /**
     * Despite the plural name, this holds a single object.
     */
    @c_2("modelResults")
    private UserModelResponse modelResults;
    @c_2("userPoints")
    private UserPoints userPoints;

    public UserModelResponse getModelResults() {
        return modelResults;
    }

    public UserPoints getUserPoints() {
        return userPoints;
    }

    public void setModelResults(UserModelResponse modelResults) {
        this.modelResults = modelResults;
    }

    public void setUserPoints(UserPoints userPoints) {
        this.userPoints = userPoints;
    }
}
