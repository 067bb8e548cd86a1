/*
 * Loads the URL from the launching intent into a WebView, shows the intent's title in the nav bar,
 * and keeps a progress bar visible while the page loads.
 */
package com.galrozo.meelu.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.binding.WebViewBinding;
import com.galmevo.base.base.mvvm.BaseViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Shows the page of the extra "url" (the app's policy pages are local assets) under the extra "title".
 */
public class WebviewActivity extends BaseActivity<WebViewBinding, BaseViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        ((TextView) binding.navBar.findViewById(R.id.base_tv_title)).setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides once a load reaches 100 and shows again when a later page starts
                // below that.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        // BaseActivity.onCreate calls this after initView, so both clients are in place before
        // loading starts.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
