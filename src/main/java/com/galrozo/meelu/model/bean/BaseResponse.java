package com.galrozo.meelu.model.bean;

/**
 * The app's responses share the code and msg fields of the weixin module's BaseResponse.
 */
public class BaseResponse extends com.galmevo.weixin.cb.model.bean.BaseResponse {

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
