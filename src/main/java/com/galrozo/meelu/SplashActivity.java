/*
 * Routes the launch screen: a repeat launcher start into an existing task finishes at once;
 * otherwise routing runs immediately below API 31, or from the system splash screen's exit
 * callback on API 31 and up. Routing shows the agreement dialog until the "agree" preference is
 * true, and agreeing stores it and initializes libraries. After that GuideActivity opens while
 * "firstUse" reads true and MainActivity opens otherwise, and this activity finishes either way.
 */
package com.galrozo.meelu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.base.BaseActivity;
import com.galrozo.meelu.guide.GuideActivity;
import com.galrozo.meelu.home.MainActivity;
import com.milu.avatar.ai.creator.android.cn.R;

import dialog.AgreementDialogFragment;

import app.binding.RootLayoutBinding;

import utils.PrefsHelper;

/**
 * 启动页：下一步打开Main和用户协议
 */
public class SplashActivity extends BaseActivity<RootLayoutBinding, BaseViewModel> {

    /**
     * App 已在运行时，再次从桌面图标启动的判断
     */
    private boolean isLauncherLaunch() {
        Intent intent = getIntent();

        // isTaskRoot is false when another activity already sits below this one, which is the only
        // case where this method can return true; a MAIN intent with the LAUNCHER category then
        // means the icon started the app again.
        if (!isTaskRoot()) {
            // 表明 App 已经启动，这次启动不会创建新的根 Activity
            String action = intent == null? null: intent.getAction();

            if ((intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(action))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a relaunch from the launcher icon while the task already exists, so this copy
        // closes itself before it routes anywhere.
        if (isLauncherLaunch()) {
            // 这里避免重复打开APP
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen splashScreen = getSplashScreen();
            //设置启动页退出监听
            splashScreen.setOnExitAnimationListener(this::onSplashExit);
        }else {
            //应用可以初始化了
            routeByAgreement();
        }
    }

    private void onSplashExit(SplashScreenView splashScreenView) {
        routeByAgreement();
    }

    private void onAgreed() {
        // Storing the flag makes routeByAgreement skip the dialog on later launches.
        PrefsHelper.putBoolean("com.milu.avatar.ai.creator.android.cn", "agree", true);
        //用户点击同意协议才进行一些初始化
        MyApplication.getInstance().initLibraries();
        openGuideOrMain();
    }

    private void routeByAgreement() {
        boolean agree = PrefsHelper.getBoolean("com.milu.avatar.ai.creator.android.cn", "agree", false);
        if(agree){
            openGuideOrMain();
        }else {
            showAgreementDialog();
        }
    }

    private void openGuideOrMain() {
        // This defaults to true and this class never sets it false, so a fresh install goes to the
        // guide.
        boolean firstOpenFlag = PrefsHelper.getBoolean("com.milu.avatar.ai.creator.android.cn", "firstUse", true);
        if(firstOpenFlag){
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }else {
            openMainActivity();
        }
    }

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish drops this activity from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    public void showAgreementDialog(){
        AgreementDialogFragment agreementDialogFragment = AgreementDialogFragment.newInstance();
        agreementDialogFragment.show(getSupportFragmentManager(), "agreenDialogFragment");
        // show commits its fragment transaction asynchronously, so this listener is attached
        // before the dialog appears.
        agreementDialogFragment.setOnAgreeListener(this::onAgreed);
    }

}
