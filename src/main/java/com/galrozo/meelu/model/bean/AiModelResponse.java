/*
 * One entry in the records array of AIModelTaskResult: the generated image records, the user's
 * point balance after the task and a waiting time, each mapped by Gson from the JSON key of the
 * same name.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import com.galrozo.meelu.entity.AiModelRecordInfo;

import java.util.List;

public class AiModelResponse {

    /**
     * Stays null when the JSON omits this key, since Gson leaves missing fields at their defaults.
     */
    @SerializedName("imageResults")
    private List<AiModelRecordInfo> imageResults;
    @SerializedName("userPoints")
    private UserPoints userPoints;
    @SerializedName("waitingTime")
    private long waitingTime;

    public List<AiModelRecordInfo> getImageResults() {
        return imageResults;
    }

    public UserPoints getUserPoints() {
        return userPoints;
    }

    public long getWaitingTime() {
        return waitingTime;
    }

    public void setImageResults(List<AiModelRecordInfo> imageResults) {
        this.imageResults = imageResults;
    }

    public void setUserPoints(UserPoints userPoints) {
        this.userPoints = userPoints;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }
}
