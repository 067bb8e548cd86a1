package com.tencent.mm.opensdk.modelbase;

/** STAND-IN for the WeChat open SDK's BaseResp (see openapi.WXAPIFactory); ErrCode values are the SDK's. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
