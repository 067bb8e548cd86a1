package com.milu.avatar.ai.creator.android.cn.wxapi;

/** WeChat starts this activity with its pay answer. */
public class WXPayEntryActivity extends WXEntryActivity {
}
