/*
 * A user's point balance as sent by the server: device id, score and available times. It is nested
 * in several responses and is also the superclass of CostResult, so adding a field here adds it
 * there too.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

public class UserPoints {
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("score")
    private int score;
    @SerializedName("availableTimes")
    private int availableTimes;

    public int getAvailableTimes() {
        return availableTimes;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getScore() {
        return score;
    }

    public void setAvailableTimes(int availableTimes) {
        this.availableTimes = availableTimes;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
