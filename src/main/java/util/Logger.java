/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into "null", and
 * logError logs under the tag Logger.
 */
package util;

import android.util.Log;

/**
 * Log output of the app.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error("Logger", msg);
    }
}
