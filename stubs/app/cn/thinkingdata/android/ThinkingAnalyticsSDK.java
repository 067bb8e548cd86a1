package cn.thinkingdata.android;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for ThinkingData's ThinkingAnalyticsSDK, which no registry here serves. It has only the members
 * analytics.AnalyticsTracker calls. Nothing is sent anywhere: every record it is given is kept in {@link #events}
 * in the SDK's data format (#type, #event_name, #distinct_id, #time, properties), so tests can read it back.
 */
public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final String distinctId = UUID.randomUUID().toString();
    private final Map<String, Long> timers = new ConcurrentHashMap<>();

    /** One instance per app id, as the SDK does. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = instances.get(appId);
        if (sdk == null) instances.put(appId, sdk = new ThinkingAnalyticsSDK());
        return sdk;
    }

    public String getDistinctId() {
        return distinctId;
    }

    /** The stand-in makes no automatic events, so the types are not kept. */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public void timeEvent(String eventName) {
        timers.put(eventName, SystemClock.elapsedRealtime());
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    /** A timed event gets #duration in seconds since its timeEvent call. */
    public void track(String eventName, JSONObject properties) {
        Long start = timers.remove(eventName);
        try {
            if (start != null) properties.put("#duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
        } catch (JSONException ignore) {
        }
        add("track", eventName, properties);
    }

    public void user_set(JSONObject properties) {
        add("user_set", null, properties);
    }

    public void user_setOnce(JSONObject properties) {
        add("user_setOnce", null, properties);
    }

    /** Nothing is queued: records are kept in events as they come. */
    public void flush() {
    }

    private void add(String type, String eventName, JSONObject properties) {
        try {
            events.add(new JSONObject().put("#type", type).put("#event_name", eventName).put("#distinct_id", distinctId)
                    .put("#time", System.currentTimeMillis()).put("properties", properties));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
