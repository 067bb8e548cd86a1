package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** STAND-IN for the WeChat open SDK's PayResp (see openapi.WXAPIFactory). */
public class PayResp extends BaseResp {
}
