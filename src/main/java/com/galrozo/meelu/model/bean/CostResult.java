/*
 * Result of a cost request. It extends UserPoints, so the same JSON object carries deviceId, score
 * and availableTimes alongside the cost status, login id, cost type and user id. Gson fills each
 * field from the key named in its annotation.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

public class CostResult extends UserPoints {

    @SerializedName("costStatus")
    private String costStatus;
    @SerializedName("loginId")
    private String loginId;
    @SerializedName("type")
    private String type;
    @SerializedName("userId")
    private String userId;

    public String getCostStatus() {
        return costStatus;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCostStatus(String costStatus) {
        this.costStatus = costStatus;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
