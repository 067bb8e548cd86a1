package utils;

import android.app.Application;

/**
 * Holds the application for the helpers that need a context outside any screen.
 */
public class AppUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApp() {
        if (application == null) {
            throw new NullPointerException("AppUtils not init");
        }
        return application;
    }
}
