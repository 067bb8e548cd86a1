/*
 * Keeps a process-wide static Application reference. When the class runs as the app's Application,
 * it also registers activity lifecycle tracking into ActivityStack and initializes
 * ComponentManager. onCreate must call init before initLibraries, because initLibraries reads the
 * static that init sets.
 */
package com.galmevo.base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import activity.ActivityStack;

import activity.ActivityLifecycleAdapter;

import component.ComponentManager;

import utils.AppUtils;

public class BaseApplication extends Application {

    private static Application application;
    private ActivityLifecycleAdapter tracker;

    private static class ActivityTracker extends ActivityLifecycleAdapter {

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().push(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            ActivityStack.getInstance().remove(activity);
        }
    }

    /**
     * Throws NullPointerException until init has run, so callers fail at once rather than receive
     * null.
     */
    public static Application getApplication(){
        if (application == null){
            throw new NullPointerException("BaseApplication not init");
        }
        return application;
    }

    private void initLibraries() {
        tracker = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(tracker);
        ComponentManager.getInstance().init(application);
    }

    /**
     * When another Application calls this alone, it sets the static and AppUtils but registers no
     * activity tracker and skips ComponentManager.
     */
    public static synchronized void init(@NonNull Application app) {
        application = app;
        AppUtils.init(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
        initLibraries();
    }


}
