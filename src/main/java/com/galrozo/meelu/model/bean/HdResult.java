/*
 * One upscale outcome: a list of HdTaskInfo results plus the user's point balance. It extends
 * BaseResponse, so each element of HdResultResponse's records also carries the base response
 * fields.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import com.galrozo.meelu.entity.HdTaskInfo;

import java.util.List;

public class HdResult extends BaseResponse {
    @SerializedName("upscaleResults")
    private List<HdTaskInfo> upscaleResults;
    @SerializedName("userPoints")
    private UserPoints userPoints;

    public List<HdTaskInfo> getUpscaleResults() {
        return upscaleResults;
    }

    public UserPoints getUserPoints() {
        return userPoints;
    }

    public void setUpscaleResults(List<HdTaskInfo> upscaleResults) {
        this.upscaleResults = upscaleResults;
    }

    public void setUserPoints(UserPoints userPoints) {
        this.userPoints = userPoints;
    }
}
