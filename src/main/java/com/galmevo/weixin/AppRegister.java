/*
 * Broadcast receiver that, for each intent it receives, creates a WeChat API handle and registers
 * the app ID with it.
 */
package com.galmevo.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    public AppRegister() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No app ID is passed here; the registerApp call below supplies it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);

// 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
