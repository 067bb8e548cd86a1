package app.util;

import android.content.Context;

/** The app's prefs file (named after the package), written without waiting for the disk. */
public class SharedPrefs {

    public static void putStringUnchecked(String key, String value) {
        DeviceInfo.getApplication().getSharedPreferences(DeviceInfo.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
