/*
 * Gson model of the login reply: the inherited code and msg plus the records object, which is read
 * into LoginUser's five string fields.
 */
package com.galmevo.weixin.cb.model.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {
    /**
     * The JSON key is records; the Java name loginUser only matters to callers.
     */
    @SerializedName("records")
    public LoginUser loginUser;

    public static class LoginUser {
        @SerializedName("deviceId")
        public String deviceId;
        @SerializedName("headImgUrl")
        public String headImgUrl;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("userId")
        public String userId;
        @SerializedName("wxLoginId")
        public String wxLoginId;
    }
}
