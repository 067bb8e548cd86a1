/*
 * Reads and writes typed values in a SharedPreferences file named per call; AppUtils.init must
 * have run first.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in a named SharedPreferences file of the app.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(String file) {
        return AppUtils.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String file, String key, long def) {
        return prefs(file).getLong(key, def);
    }

    public static void putLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }
}
