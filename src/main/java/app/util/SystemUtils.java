/*
 * Small shared helpers: a lazily made session id guarded by the class lock, random UUIDs, the
 * timezone offset, elapsed seconds and lenient JSON array parsing.
 */
package app.util;

import org.json.JSONArray;

import java.util.TimeZone;
import java.util.UUID;

public class SystemUtils {
    private static String sessionId;

    /** The session id: made on first use, new after resetSessionId. */
    public static synchronized String getSessionId() {
        if (sessionId == null) sessionId = randomUuid();
        return sessionId;
    }

    public static synchronized void resetSessionId() {
        sessionId = null;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static double getTimezoneOffsetHours() {
        // Uses the offset at the current instant, so daylight saving counts. For example, 19800000
        // ms gives 5.5.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    public static long secondsBetween(long fromMillis, long toMillis) {
        // Integer division truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1.
        return (toMillis - fromMillis) / 1000;
    }

    /** null when the text is not a JSON array. */
    public static JSONArray toJsonArray(String text) {
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }
}
