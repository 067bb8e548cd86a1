/*
 * Gson model of the create-order reply, whose records object carries the payment fields as
 * strings. Several Java names differ from their JSON keys, so callers must use the field names
 * below.
 */
package com.galmevo.weixin.cb.model.bean;

import com.google.gson.annotations.SerializedName;

public class OrderResponse extends BaseResponse {
    @SerializedName(value = "records")
    public OrderInfo records;

    public static class OrderInfo {
        @SerializedName(value = "appid")
        public String appid;
        @SerializedName(value = "nonceStr")
        public String nonceStr;
        /**
         * The merchantId key is read into partnerId.
         */
        @SerializedName(value = "merchantId")
        public String partnerId;
        @SerializedName(value = "prepayId")
        public String prepayId;
        /**
         * package is a Java keyword, so the annotation maps that key onto packageName.
         */
        @SerializedName(value = "package")
        public String packageName;
        @SerializedName(value = "outTradeNo")
        public String orderId;
        @SerializedName(value = "sign")
        public String sign;
        @SerializedName(value = "timestamp")
        public String timeStamp;
    }
}
