package com.tencent.mm.opensdk.modelbase;

/** STAND-IN for the WeChat open SDK's BaseReq (see openapi.WXAPIFactory). */
public abstract class BaseReq {
}
