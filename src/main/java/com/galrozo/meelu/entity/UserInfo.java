/*
 * Plain data row for UserInfoDao, which reads and writes the public fields directly by column; the
 * getters and setters give other code the key, the user id and the counters.
 */
package com.galrozo.meelu.entity;

/**
 * The user of this device (table USER_INFO, keyed by the device id).
 */
public class UserInfo {
    /**
     * Primary key: UserInfoDao.hasKey is false while it is null, and a null here binds NULL to a
     * NOT NULL column.
     */
    public String deviceId;
    public String userId;
    public String nickName;
    public String headImgUrl;
    public int score;
    public int availableTimes;
    public int freeTrialStatus;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }

    public int getAvailableTimes() { return availableTimes; }
    public void setAvailableTimes(int availableTimes) { this.availableTimes = availableTimes; }

    public int getFreeTrialStatus() { return freeTrialStatus; }
    public void setFreeTrialStatus(int freeTrialStatus) { this.freeTrialStatus = freeTrialStatus; }
}
