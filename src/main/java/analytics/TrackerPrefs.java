/*
 * Reads and writes the tracker's values through the SharedPreferences that
 * ComponentInitializer.init opens. Missing string keys read as "", missing longs as 0, and install
 * state as first install.
 */
package analytics;

import android.content.SharedPreferences;

/** The tracker's stored values ("tb_*" keys). */
class TrackerPrefs {

    /**
     * Null until ComponentInitializer.init has run, so any call before that throws
     * NullPointerException.
     */
    private static SharedPreferences prefs() {
        return ComponentInitializer.getInstance().prefs;
    }

    static String getString(String key) {
        return prefs().getString(key, "");
    }

    static void putString(String key, String value) {
        // apply() writes to disk in the background; a read in the same process sees the new value
        // at once.
        prefs().edit().putString(key, value).apply();
    }

    static long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    static String getOaid() {
        return getString("tb_oaid");
    }

    static String getUserId() {
        return getString("tb_user_id");
    }

    static boolean isFirstInstall() {
        // Inverted: with no stored flag this returns true until markInstalled runs.
        return !prefs().getBoolean("tb_installed", false);
    }

    static void markInstalled() {
        prefs().edit().putBoolean("tb_installed", true).apply();
    }

    static String getSavedAdId() {
        return getString("tb_adid");
    }

    static void saveAdId(String adId) {
        putString("tb_adid", adId);
    }
}
