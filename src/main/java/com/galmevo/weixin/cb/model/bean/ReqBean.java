package com.galmevo.weixin.cb.model.bean;

import a6.c_2;

public class ReqBean {

    public static class LoginReq {
        @c_2("code")
        public String code;

        public LoginReq(String code) {
            this.code = code;
        }
    }

    public static class PayReq {
        @c_2("skuId")
        public String skuId;

        /**
         * Every order request asks for exactly one item; no constructor sets another quantity.
         */
        @c_2("quantity")
        public int quantity=1;

        public PayReq(String skuId) {
            this.skuId = skuId;
        }
    }

    public static class CheckOrderReq {
        @c_2(value = "appid")
        public String appid;

        @c_2(value = "outTradeNo")
        public String outTradeNo;

        /**
         * appid here is the wxAppId argument of CbModel.checkOrderId.
         */
        public CheckOrderReq(String appid, String outTradeNo) {
            this.appid = appid;
            this.outTradeNo = outTradeNo;
        }
    }
}
