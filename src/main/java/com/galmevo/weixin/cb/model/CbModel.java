/*
 * Network gateway for WeChat login and payment. Each method gets the API from the CostService
 * singleton, wraps its arguments in a ReqBean body and returns that call's Observable unchanged,
 * so subscribing, threading and error handling are left to the caller.
 */
package com.galmevo.weixin.cb.model;

import base.BaseModel;

import com.galmevo.weixin.cb.model.bean.LoginResponse;
import com.galmevo.weixin.cb.model.bean.OrderResponse;
import com.galmevo.weixin.cb.model.bean.PayResponse;
import com.galmevo.weixin.cb.model.bean.ReqBean;

import network.CostService;

import io.reactivex.rxjava3.core.Observable;

public class CbModel extends BaseModel {
    private static final String TAG = "CbModel";

    public Observable<LoginResponse> login(String appId, String code) {
        return CostService.getInstance().getApi().login(appId, new ReqBean.LoginReq(code));
    }

    public Observable<OrderResponse> getOrderId(String appId, String token, String skuId) {
        return CostService.getInstance().getApi().createOrder(appId, token, new ReqBean.PayReq(skuId));
    }

    /**
     * wxAppId and orderId go in the request body, while appId and token are passed to the API
     * method directly.
     */
    public Observable<PayResponse> checkOrderId(String appId, String token, String wxAppId, String orderId) {
        return CostService.getInstance().getApi().checkOrder(appId, token, new ReqBean.CheckOrderReq(wxAppId, orderId));
    }

}
