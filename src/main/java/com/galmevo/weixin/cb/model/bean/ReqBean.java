/*
 * Container for the request bodies that Gson serialises for the login, create-order and
 * check-order calls. Each nested class takes its values through its constructor and writes them
 * under the JSON keys shown.
 */
package com.galmevo.weixin.cb.model.bean;

import com.google.gson.annotations.SerializedName;

public class ReqBean {

    public static class LoginReq {
        @SerializedName("code")
        public String code;

        public LoginReq(String code) {
            this.code = code;
        }
    }

    public static class PayReq {
        @SerializedName("skuId")
        public String skuId;

        /**
         * The constructor does not set this field, so every PayReq sends quantity 1.
         */
        @SerializedName("quantity")
        public int quantity=1;

        public PayReq(String skuId) {
            this.skuId = skuId;
        }
    }

    public static class CheckOrderReq {
        /**
         * Sent as appid and outTradeNo, the same keys that the order replies use.
         */
        @SerializedName(value = "appid")
        public String appid;

        @SerializedName(value = "outTradeNo")
        public String outTradeNo;

        public CheckOrderReq(String appid, String outTradeNo) {
            this.appid = appid;
            this.outTradeNo = outTradeNo;
        }
    }
}
