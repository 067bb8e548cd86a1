package com.galmevo.weixin.cb.model.bean;

import a6.c_2;

public class LoginResponse extends BaseResponse {
    /**
     * The user record is read from the key "records", not "loginUser".
     */
    @c_2("records")
    public LoginUser loginUser;

    public static class LoginUser {
        @c_2("deviceId")
        public String deviceId;
        @c_2("headImgUrl")
        public String headImgUrl;
        @c_2("nickName")
        public String nickName;
        @c_2("userId")
        public String userId;
        @c_2("wxLoginId")
        public String wxLoginId;
    }
}
