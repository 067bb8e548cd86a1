/*
 * Gson model of the order-check reply: records maps to PayInfo, whose string fields give the order
 * status along with the order, SKU, user and device IDs.
 */
package com.galmevo.weixin.cb.model.bean;

import com.google.gson.annotations.SerializedName;

public class PayResponse extends BaseResponse {
    @SerializedName("records")
    public PayInfo payInfo;

    public static class PayInfo {
        @SerializedName("deviceId")
        public String deviceId;

        /**
         * outTradeNo is read into orderId, the same naming that OrderInfo uses.
         */
        @SerializedName("outTradeNo")
        public String orderId;

        @SerializedName("orderStatus")
        public String orderStatus;

        @SerializedName("skuId")
        public String skuId;

        @SerializedName("userId")
        public String userId;
    }
}
