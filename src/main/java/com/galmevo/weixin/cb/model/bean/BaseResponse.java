/*
 * Gson model of the code and msg fields that the login, order and pay replies inherit.
 */
package com.galmevo.weixin.cb.model.bean;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;
}
