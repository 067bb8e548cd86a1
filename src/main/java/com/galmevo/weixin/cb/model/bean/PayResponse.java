package com.galmevo.weixin.cb.model.bean;

import a6.c_2;

public class PayResponse extends BaseResponse {
    @c_2("records")
    public PayInfo payInfo;

    public static class PayInfo {
        @c_2("deviceId")
        public String deviceId;

        /**
         * orderId carries the "outTradeNo" key, the same key CheckOrderReq sends.
         */
        @c_2("outTradeNo")
        public String orderId;

        @c_2("orderStatus")
        public String orderStatus;

        @c_2("skuId")
        public String skuId;

        @c_2("userId")
        public String userId;
    }
}
