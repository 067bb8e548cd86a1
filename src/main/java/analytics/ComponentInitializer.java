package analytics;

import android.content.Context;
import android.content.SharedPreferences;

/** Run first by AnalyticsTracker.init: opens the tracker's prefs file that TrackerPrefs uses. */
public class ComponentInitializer {
    private static final ComponentInitializer instance = new ComponentInitializer();
    SharedPreferences prefs;

    public static ComponentInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("tb_tracker", Context.MODE_PRIVATE);
    }
}
