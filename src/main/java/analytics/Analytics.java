package analytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** The facade the screens call; every event goes to AnalyticsTracker. */
public class Analytics {

    public static void trackEvent(String event, String params) {
        AnalyticsTracker.getInstance().trackTask(event, params);
    }

    public static void trackClick(String action, String params) {
        AnalyticsTracker.getInstance().trackClick(action, params);
    }

    public static void trackShow(String action, String params) {
        AnalyticsTracker.getInstance().trackActionBegin(action, params);
    }

    /** The params string the tracker reads: a JSON array holding the map as one object; "" for null. */
    public static String buildParams(Map<String, ?> map) {
        return map == null ? "" : new JSONArray().put(new JSONObject(map)).toString();
    }
}
