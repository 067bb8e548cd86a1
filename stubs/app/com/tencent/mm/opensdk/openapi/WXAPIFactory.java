package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * STAND-IN for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.0), which can only talk to the
 * WeChat app, and no machine here has it: this plays WeChat's part, with only the members the app calls. sendReq
 * answers as WeChat does, by starting the app's {package}.wxapi.WXEntryActivity (sign-in) or WXPayEntryActivity
 * (pay) with the answer in the intent; handleIntent there hands it to the IWXAPIEventHandler. Sign-in answers ERR_OK
 * with the auth code "wxcode-{openid}" (openid made from the app id and the device) that the stand-in server accepts.
 * Pay answers ERR_USER_CANCEL (unpaid) unless a test called setPayResult first, which holds for the next pay only.
 * Under Robolectric nothing launches the started activity: a test takes it from getNextStartedActivity().
 */
public class WXAPIFactory {
    private static int payResult = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** A test's own call: the next pay answers this errCode (ERR_OK = paid). */
    public static void setPayResult(int errCode) {
        payResult = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent answer = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (req instanceof SendAuth.Req) {
                String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra("errCode", BaseResp.ErrCode.ERR_OK)
                        .putExtra("code", "wxcode-o" + Integer.toHexString((appId + device).hashCode()))
                        .putExtra("state", ((SendAuth.Req) req).state);
            } else {
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra("errCode", payResult);
                payResult = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp = new PayResp();
            if (intent.hasExtra("code")) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("code");
                auth.state = intent.getStringExtra("state");
                resp = auth;
            }
            resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
