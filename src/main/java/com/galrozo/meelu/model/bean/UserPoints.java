package com.galrozo.meelu.model.bean;

import a6.c_2;

/**
 * CostResult extends this class, so these fields also appear in cost results. score and
 * availableTimes stay 0 until set.
 */
public class UserPoints {
    @c_2("deviceId")
    private String deviceId;
    @c_2("score")
    private int score;
    @c_2("availableTimes")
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
