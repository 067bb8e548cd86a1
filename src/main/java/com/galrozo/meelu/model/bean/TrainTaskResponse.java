/*
 * One records entry of TrainTaskResult: the trained user model with its default images, and the
 * user's point balance. Unlike its sibling responses, it does not extend BaseResponse.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

public class TrainTaskResponse {
    @SerializedName("modelResults")
    private UserModelResponse modelResults;
    @SerializedName("userPoints")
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
