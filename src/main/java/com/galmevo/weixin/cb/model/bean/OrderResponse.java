package com.galmevo.weixin.cb.model.bean;

import a6.c_2;

public class OrderResponse extends BaseResponse {
    @c_2(value = "records")
    public OrderInfo records;

    public static class OrderInfo {
        @c_2(value = "appid")
        public String appid;
        @c_2(value = "nonceStr")
        public String nonceStr;
        /**
         * Renamed fields: partnerId holds "merchantId", packageName "package", orderId
         * "outTradeNo". Keep both names in mind when renaming.
         */
        @c_2(value = "merchantId")
        public String partnerId;
        @c_2(value = "prepayId")
        public String prepayId;
        @c_2(value = "package")
        public String packageName;
        @c_2(value = "outTradeNo")
        public String orderId;
        @c_2(value = "sign")
        public String sign;
        /**
         * timeStamp is kept as a String, not a number.
         */
        @c_2(value = "timestamp")
        public String timeStamp;
    }
}
