/*
 * Application subclass that keeps itself in a static field for global access and starts the
 * database, login and analytics libraries only when the stored agree flag is true.
 */
package com.galrozo.meelu;

import analytics.AnalyticsTracker;

import com.galmevo.base.base.BaseApplication;

import app.db.DatabaseManager;

import login.LoginManager;

import util.Logger;
import utils.PrefsHelper;

public class MyApplication extends BaseApplication {
    private static final String TAG = "MyApplication";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        if (instance == null)
            throw new NullPointerException("MyApplication not init");
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so getInstance throws for any code that runs inside
        // BaseApplication.onCreate.
        instance = this;
        initLibraries();
    }

    public void initLibraries() {
        boolean agree = PrefsHelper.getBoolean("com.milu.avatar.ai.creator.android.cn", "agree", false);
        // Without the agree flag the method returns before any library is touched, so none of the
        // three is initialised.
        if(!agree) {
            Logger.debug(TAG, "not agree init");
            return;
        }
        DatabaseManager.getInstance().setApplication(this);
        initModules();
        AnalyticsTracker.getInstance().init(this, "YOUR_ANALYTICS_APP_ID", "YOUR_ANALYTICS_APP_KEY", "https://tb.tracking.example");
    }

    private void initModules() {
        LoginManager.getInstance().init(this);
    }
}
