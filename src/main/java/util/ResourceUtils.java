/*
 * Every helper reads through AppUtils.getApp, so all of them throw until AppUtils.init has run.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import utils.AppUtils;

/**
 * Resources of the app, read through the application context.
 */
public class ResourceUtils {

    public static Context getContext() {
        return AppUtils.getApp();
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        // ContextCompat resolves the color against the context's theme where the platform supports
        // it.
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }
}
