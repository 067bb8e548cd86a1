package com.galmevo.weixin.cb.model.bean;

import a6.c_2;

/**
 * Shared code and msg fields inherited by every response class here.
 */
public class BaseResponse {
    @c_2("code")
    public int code;

    @c_2("msg")
    public String msg;
}
