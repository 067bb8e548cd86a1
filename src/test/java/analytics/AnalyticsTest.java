/*
 * Drives AnalyticsTracker under Robolectric against the StubServer from TestBackend, then checks
 * what reaches the ThinkingAnalyticsSDK instance through its events list. Each test rebuilds the
 * tracker singleton and initialises it. It then drains the main looper and fetches the SDK
 * instance for appid "tb_7", the appid the recorded events carry. Events are read back newest
 * first by name, so assertions see the latest launch, end or click event.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;
import testsupport.TestBackend;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ThinkingAnalyticsSDK sdk;
    private StubServer server;

    @Before
    public void startTracker() throws Exception {
        server = TestBackend.start();
        AppUtils.init(app);
        // Clearing the singleton makes getInstance build a fresh tracker, so each test's init
        // starts from scratch rather than from the previous test's state.
        AnalyticsTracker.instance = null;
        AnalyticsTracker.getInstance().init(app, "meelu", "7", "");
        // Work that init posts to the main looper runs here, so the launch event is already
        // recorded before any test reads the events.
        shadowOf(Looper.getMainLooper()).idle();
        sdk = ThinkingAnalyticsSDK.sharedInstance(app, "tb_7", "");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JSONObject last(String event) throws Exception {
        // Walks the list from its end so the most recent event of that name wins; with no match
        // the test fails with an AssertionError naming the event.
        for (int i = sdk.events.size() - 1; i >= 0; i--) {
            if (event.equals(sdk.events.get(i).optString("#event_name"))) return sdk.events.get(i).getJSONObject("properties");
        }
        throw new AssertionError("no event " + event);
    }

    @Test
    public void facadeEventReachesTheSdkWithTheBaseProperties() throws Exception {
        // Both the name and the params come back lowercased: "Result_HD" becomes action
        // "result_hd" and event "click_result_hd", and {"from":"Home"} becomes the JSON array
        // [{"from":"home"}].
        Analytics.trackClick("Result_HD", Analytics.buildParams(Collections.singletonMap("from", "Home")));
        JSONObject click = last("click_result_hd");
        assertEquals("result_hd", click.getString("action"));
        assertEquals("[{\"from\":\"home\"}]", click.getString("params"));
        assertEquals("tb_7", click.getString("appid"));
        assertEquals("meelu", click.getString("app_name"));
        assertEquals("android", click.getString("os"));
        assertEquals(Build.MODEL, click.getString("device_model"));
        assertEquals(last("meelu_launch").getString("session_id"), click.getString("session_id"));
    }

    @Test
    public void stopSendsTheEndAndAResumeWithinAMinuteKeepsTheSession() throws Exception {
        AnalyticsTracker.getInstance().init(app, "meelu", "7", ""); // a second init registers no second listener
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Only events after this index are counted, so exactly one "meelu_end" from the stop shows
        // that the repeated init added no second listener.
        int eventsBefore = sdk.events.size();
        activity.pause().stop();
        assertEquals(1, sdk.events.subList(eventsBefore, sdk.events.size()).stream().filter(e -> "meelu_end".equals(e.optString("#event_name"))).count());
        JSONObject end = last("meelu_end");
        assertEquals("background", end.getString("e_type"));
        // Restarting right after the stop stays within the minute, so the launch is a resume in
        // the old session and carries the end event's session_id.
        activity.restart().resume();
        JSONObject resume = last("meelu_launch");
        assertEquals("resume", resume.getString("e_type"));
        assertEquals("old", resume.getString("is_newsession"));
        assertEquals(end.getString("session_id"), resume.getString("session_id"));
    }

    @Test
    public void theStartAsksTheServerForTheCountryCode() throws Exception {
        String country = null;
        // Polls the app's preferences up to 100 times at 50 ms, about five seconds, because the
        // country answer arrives off the main thread.
        for (int i = 0; i < 100 && country == null; i++) {
            Thread.sleep(50);
            country = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("realCountry", null);
        }
        assertEquals(Locale.getDefault().getCountry(), country);
    }
}
