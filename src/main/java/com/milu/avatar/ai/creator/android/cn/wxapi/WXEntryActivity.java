package com.milu.avatar.ai.creator.android.cn.wxapi;

import android.app.Activity;
import android.os.Bundle;

import login.LoginManager;

/** WeChat starts this activity with its sign-in answer (the pay answer goes to WXPayEntryActivity). */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginManager.getInstance().handleIntent(getIntent());
        finish();
    }
}
