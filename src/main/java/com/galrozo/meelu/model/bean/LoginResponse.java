/*
 * Gson response wrapper whose JSON "records" object is read as a single UserInfo, next to
 * BaseResponse's fields.
 */
package com.galrozo.meelu.model.bean;

import com.google.gson.annotations.SerializedName;

import com.galrozo.meelu.entity.UserInfo;

public class LoginResponse extends BaseResponse {
    @SerializedName("records")
    private UserInfo records;

    public UserInfo getRecords() {
        return records;
    }

    public void setRecords(UserInfo records) {
        this.records = records;
    }
}
