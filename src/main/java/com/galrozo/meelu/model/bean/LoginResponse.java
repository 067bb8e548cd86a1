package com.galrozo.meelu.model.bean;

import a6.c_2;

import com.galrozo.meelu.entity.UserInfo;

/**
 * Here records is a single UserInfo, not a list.
 */
public class LoginResponse extends BaseResponse {
    @c_2("records")
    private UserInfo records;

    public UserInfo getRecords() {
        return records;
    }

    public void setRecords(UserInfo records) {
        this.records = records;
    }
}
