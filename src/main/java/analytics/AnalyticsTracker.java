/*
 * Collects device, session and attribution data and sends app events to the ThinkingAnalyticsSDK
 * through one shared tracker instance. init registers activity lifecycle callbacks. It then, on
 * the main thread, fills the cached device fields, creates the SDK, turns on auto-tracking, starts
 * a country lookup, pushes user properties, opens a session and sends install and launch events,
 * while a worker thread loads the ad id. Each custom event is built from buildBaseProperties plus
 * its own keys, converted by trackWithMap and sent by track, which drops events until the SDK
 * exists. The lifecycle callbacks call onAppStopped and onAppResumed, which close and reopen page,
 * end and launch events and start a new session after a long background gap.
 */
package analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import app.util.DeviceInfo;
import app.util.MetaDataUtils;
import app.util.ScreenUtils;
import app.util.SharedPrefs;
import app.util.SystemUtils;

import util.Logger;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    /**
     * Cached device and attribution values, all held as strings. initArgs fills each one only
     * while it is empty, so a value stays for the life of the process, except countryCode, which
     * setCountryCode replaces. buildBaseProperties copies them into every custom event.
     */
    private String packageName, deviceId,imei,oaid,carrier,sessionId,appId, appName ,userAgent,deviceModel,networkType,screenWidth,screenHeight,screenScale,battery,isPowerSave,tDiskSpace,diskSpace,tMemory,memory,languageCode,appVersion,cpu64Bits,cpuCount,cpuType, countryCode,attrNetwork,attrCampaign, attrAdgroup, attrCreative, attrTracker;
    String currentPage, currentPageParams, adDataId; // 当前页面 ，当前接入参数
    private ThinkingAnalyticsSDK sdk;
    private String userId = "";
    /**
     * Set by onAppStopped and cleared by onAppResumed. While it is false, a resume only sends the
     * current page begin again, with no launch event.
     */
    boolean inBackground = false;
    private long installTime;
    /**
     * Created on first use by getInstance. requestCountryCode's worker also reaches the tracker
     * through getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    public static AnalyticsTracker instance;
    /**
     * Reported as is_adlocaltime. It stays "-1" until requestCountryCode gets a server timestamp,
     * then becomes "-1" when the device clock is within one hour of it and "1" otherwise.
     */
    private String isAdLocalTime = "-1" ;
    private String tbsdkVersion = "2.0.3.4";
    /**
     * sessionStep numbers the events in a session and launchCount counts launch events.
     * resetSession sets both to zero, and launchCount at zero marks the next launch as a new
     * session.
     */
    private int sessionStep, launchCount;
    String abGroup = "";
    /**
     * Gates deviceId and imei in initArgs. While false they are not read, so they stay null and
     * trackWithMap leaves device_id and imei out of events. It only takes effect if set before
     * init's main-thread task runs initArgs.
     */
    public boolean collectDeviceIds = false;
    private String attributionType = "";
    String afId = "";
    private String ryId =  "" ;
    /**
     * Wall-clock millis taken at the end of onAppStopped; onAppResumed measures the background gap
     * from this value.
     */
    private long lastBackgroundTime;
    /**
     * Keeps repeated init calls from registering a second set of callbacks. It stays false if no
     * Application was found, so a later init tries to register again.
     */
    private boolean lifecycleRegistered = false;
    /**
     * Holds the identity hash of the most recently resumed activity rather than a reference to it,
     * so the tracker does not keep the activity object alive.
     */
    private int foregroundActivity;
    /**
     *
     *     START_REASON_ACTIVITY = 1,
     *     START_REASON_REMOTE = 2,
     *     START_REASON_LOCAL = 3,
     *     START_REASON_URI = 4,
     **/
    private int startReason = 1 ;

    /**
     * Callbacks are registered on the Application, so they fire for every activity: the app stops
     * when the last resumed activity stops, and resumes when an activity resumes after that.
     * With no Application available, nothing is registered and onAppResumed/onAppStopped are never
     * called from here.
     */
    private void registerLifeCycle() {
        // Lifecycle callbacks must be registered on the Application. Without one, registration is
        // skipped and lifecycleRegistered stays false.
        Application app = DeviceInfo.getApplication();
        if(app == null){
            Logger.logError("registerLifeCycle app Context 不能为空");
            return;
        }
        lifecycleRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The app comes back when an activity resumes after the app went to the background.
                foregroundActivity = System.identityHashCode(activity);
                // Switching between activities while the app is in the foreground only updates
                // foregroundActivity.
                if (inBackground){
                    Logger.logError("registerLifeCycle Resumed 事件...");
                    onAppResumed();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The app goes to the background when the last resumed activity stops.
                if (System.identityHashCode(activity) == foregroundActivity){
                    // For example, when activity A opens B, B resumes before A stops. A's stop
                    // then no longer matches foregroundActivity, so the app is not treated as
                    // backgrounded.
                    Logger.logError("registerLifeCycle Stopped 事件...");
                    onAppStopped();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 更新用户属性 (用这个接口 上报常规用户属性)， 更新用户属性 调用用户属性接口 setUserProperties
     */
    private void setUserProperties(JSONObject mJsonObject) {
        // Builds the object sent to user_set in three steps: each caller key is copied as text,
        // fixed app keys are added, and then attribution keys come from the caller or, if the
        // caller omits them, from TrackerPrefs.
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> map = new HashMap<>();
        // Null input returns before the SDK is touched, so user_set is not called.
        if (mJsonObject == null)
            return;
        try {
            Iterator<String> iterator = mJsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Android's getString turns non-string values into text, so a number such as 1700
                // is copied as "1700".
                String value = mJsonObject.getString(key);
                jsonObject.put(key, value);
                map.put(key, value);
            }
            // sdk is non-null here because the only caller, setUserProperty, checks it first.
            // distinct_id is added only when the SDK has one, and it replaces any caller value.
            if (!TextUtils.isEmpty(sdk.getDistinctId())){
                jsonObject.put("distinct_id", sdk.getDistinctId());
                map.put("distinct_id", sdk.getDistinctId());
            }
            // These fixed keys are put after the caller's keys, so a caller value with the same
            // name, such as package, is replaced by the tracker's own value.
            jsonObject.put("appid",appId);
            map.put("appid",appId);
            jsonObject.put("app_name",appName);
            map.put("app_name",appName);
            jsonObject.put("package",packageName);
            map.put("package",packageName);
            jsonObject.put("user_id", userId);
            map.put("user_id", userId);
            jsonObject.put("app_version",appVersion);
            map.put("app_version",appVersion);
            jsonObject.put("tbsdk_version",tbsdkVersion);
            map.put("tbsdk_version",tbsdkVersion);
            // Each attribution key follows the same pattern. A caller value, already copied above,
            // is saved under a tb_ prefix. When a later call omits the key, the saved value is
            // added instead. For example, sending campaign once means later calls without it still
            // report it.
            if (mJsonObject.has("first_open_timestamp")){
                // optString saves the value as text, so a timestamp is stored as digits and parsed
                // back with Long.parseLong when a later call omits it.
                TrackerPrefs.putString("tb_first_open_timestamp", mJsonObject.optString("first_open_timestamp"));
            }else{
                String first_open_timestamp =  TrackerPrefs.getString("tb_first_open_timestamp");
                if (!TextUtils.isEmpty(first_open_timestamp)){
                    // A stored value that is not a whole number makes parseLong throw. The outer
                    // catch then logs, and user_set is not called for this update.
                    jsonObject.put("first_open_timestamp", Long.parseLong(first_open_timestamp));
                }
            }
            if (mJsonObject.has("last_open_timestamp")){
                TrackerPrefs.putString("tb_last_open_timestamp", mJsonObject.optString("last_open_timestamp"));
            }else{
                String last_open_timestamp =  TrackerPrefs.getString("tb_last_open_timestamp");
                if (!TextUtils.isEmpty(last_open_timestamp)){
                    jsonObject.put("last_open_timestamp", Long.parseLong(last_open_timestamp));
                }
            }
            if (mJsonObject.has("network")){
                TrackerPrefs.putString("tb_network", mJsonObject.optString("network"));
            }else{
                String network =  TrackerPrefs.getString("tb_network");
                if (!TextUtils.isEmpty(network)){
                    jsonObject.put("network", network);
                }
            }
            if (mJsonObject.has("tracker")){
                TrackerPrefs.putString("tb_tracker", mJsonObject.optString("tracker"));
            }else{
                String tracker =  TrackerPrefs.getString("tb_tracker");
                if (!TextUtils.isEmpty(tracker)){
                    jsonObject.put("tracker", tracker);
                }
            }
            if (mJsonObject.has("campaign")){
                TrackerPrefs.putString("tb_campaign", mJsonObject.optString("campaign"));
            }else{
                String campaign =  TrackerPrefs.getString("tb_campaign");
                if (!TextUtils.isEmpty(campaign)){
                    jsonObject.put("campaign", campaign);
                }
            }
            if (mJsonObject.has("adgroup")){
                TrackerPrefs.putString("tb_adgroup", mJsonObject.optString("adgroup"));
            }else{
                String adgroup =  TrackerPrefs.getString("tb_adgroup");
                if (!TextUtils.isEmpty(adgroup)){
                    jsonObject.put("adgroup", adgroup);
                }
            }
            if (mJsonObject.has("creative")){
                TrackerPrefs.putString("tb_creative", mJsonObject.optString("creative"));
            }else{
                String creative =  TrackerPrefs.getString("tb_creative");
                if (!TextUtils.isEmpty(creative)){
                    jsonObject.put("creative", creative);
                }
            }
            if (mJsonObject.has("pushtoken")){
                TrackerPrefs.putString("tb_pushtoken", mJsonObject.optString("pushtoken"));
            }else{
                String pushtoken =  TrackerPrefs.getString("tb_pushtoken");
                if (!TextUtils.isEmpty(pushtoken)){
                    jsonObject.put("pushtoken", pushtoken);
                }
            }
            if (mJsonObject.has("attribution_id")){
                TrackerPrefs.putString("tb_attribution_id", mJsonObject.optString("attribution_id"));
            }else{
                String attribution_id =  TrackerPrefs.getString("tb_attribution_id");
                if (!TextUtils.isEmpty(attribution_id)){
                    jsonObject.put("attribution_id", attribution_id);
                }
            }

            // attribution_type is set only for these two recognised values. Because it is written
            // after the caller keys were copied, it replaces a caller value only in those cases.
            if (attributionType.equals("reyun")){
                jsonObject.put("attribution_type","reyun");
            }

            if (mJsonObject.has("ry_id")){
                TrackerPrefs.putString("tb_ry_id", mJsonObject.optString("ry_id"));
            }else{
                String ry_id =  TrackerPrefs.getString("tb_ry_id");
                if (!TextUtils.isEmpty(ry_id)){
                    jsonObject.put("ry_id", ry_id);
                }
            }
            if (attributionType.equals("af")){
                jsonObject.put("attribution_type","af");
            }
            if (mJsonObject.has("af_id")){
                TrackerPrefs.putString("tb_af_id", mJsonObject.optString("af_id"));
            }else{
                String af_id =  TrackerPrefs.getString("tb_af_id");
                if (!TextUtils.isEmpty(af_id)){
                    jsonObject.put("af_id", af_id);
                }
            }

            if (mJsonObject.has("notify_status")){
                TrackerPrefs.putString("tb_notify_status", mJsonObject.optString("notify_status"));
            }else{
                String notify_status =  TrackerPrefs.getString("tb_notify_status");
                if (!TextUtils.isEmpty(notify_status)){
                    jsonObject.put("notify_status", notify_status);
                }
            }

            if (mJsonObject.has("network_new")){
                TrackerPrefs.putString("tb_network_new", mJsonObject.optString("network_new"));
            }else{
                String network_new =  TrackerPrefs.getString("tb_network_new");
                if (!TextUtils.isEmpty(network_new)){
                    jsonObject.put("network_new", network_new);
                }
            }

            if (mJsonObject.has("mediation_id")){
                TrackerPrefs.putString("tb_mediation_id", mJsonObject.optString("mediation_id"));
            }else{
                String mediation_id =  TrackerPrefs.getString("tb_mediation_id");
                if (!TextUtils.isEmpty(mediation_id)){
                    jsonObject.put("mediation_id", mediation_id);
                }
            }

            if (mJsonObject.has("channel")){
                TrackerPrefs.putString("tb_channel", mJsonObject.optString("channel"));
            }else{
                String channel =  TrackerPrefs.getString("tb_channel");
                if (!TextUtils.isEmpty(channel)){
                    jsonObject.put("channel", channel);
                }
            }

            if (mJsonObject.has("attribution_channel")){
                TrackerPrefs.putString("tb_attribution_channel", mJsonObject.optString("attribution_channel"));
            }else{
                String attribution_channel =  TrackerPrefs.getString("tb_attribution_channel");
                if (!TextUtils.isEmpty(attribution_channel)){
                    jsonObject.put("attribution_channel", attribution_channel);
                }
            }
            // Sends the merged object as a user-property overwrite. The log line runs only after
            // the call returns without an exception.
            sdk.user_set(jsonObject);
            Logger.logError("setProperty  Attribute = " + jsonObject.toString());
        } catch (Exception e) {
            Logger.logError("setProperty  mThinkingAnalyticsSDK 异常");
        }
    }

    /**
     * Auto-tracking covers install, start, end and crash. These events come from the SDK itself
     * and are separate from the _install, _launch and _end events sent by trackInstall,
     * trackLaunch and trackEnd.
     */
    private void enableAutoTrack(ThinkingAnalyticsSDK sdk) {
        if (sdk != null) {
            // 自动采集
            List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
            /** 选择采集启动事件*/
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
             /** 选择采集退出事件*/
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
            /** 选择采集crash*/
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
            sdk.enableAutoTrack(eventTypeList);
        } else {
            Logger.logError("请先初始化数数");
        }
    }

    /**
     * Fills the cached fields from device helpers, preferences and the system, touching only
     * fields that are still empty, so calling it again costs little. It needs a Context to build a
     * WebView for the user agent and to read screen metrics. init calls it on the main thread,
     * where Android requires WebView objects to be created.
     */
    private void initArgs(Context context) {
        if (TextUtils.isEmpty(sessionId))
            sessionId = SystemUtils.getSessionId();
        if (TextUtils.isEmpty(packageName))
            packageName = DeviceInfo.getPackageName();
        if (TextUtils.isEmpty(deviceId) && collectDeviceIds)
            deviceId = DeviceInfo.getAndroidId();
        if (TextUtils.isEmpty(oaid))
            oaid = TrackerPrefs.getOaid();
        if (TextUtils.isEmpty(carrier))
            carrier  = DeviceInfo.getCarrierName();
        if (TextUtils.isEmpty(userId))
            userId = TrackerPrefs.getUserId();
        // If reading the user agent throws, the outer catch skips every field below. An exception
        // inside the inner block skips only the fields after the one that failed.
        try {
            if (TextUtils.isEmpty(userAgent))
                userAgent = new WebView(context).getSettings().getUserAgentString();
            try {
                if (TextUtils.isEmpty(userAgent))
                    userAgent = new WebView(context).getSettings().getUserAgentString();
                if (TextUtils.isEmpty(screenWidth))
                    screenWidth = "" + ScreenUtils.getScreenWidth(context);
                if (TextUtils.isEmpty(screenHeight))
                    screenHeight = "" + ScreenUtils.getScreenHeight(context);
                if (TextUtils.isEmpty(screenScale))
                    screenScale = "" + ScreenUtils.getDensity(context);
                if (TextUtils.isEmpty(battery))
                    battery = DeviceInfo.getBatteryLevel();
                if (TextUtils.isEmpty(imei) && collectDeviceIds)
                    imei =  DeviceInfo.getImei();
                if (TextUtils.isEmpty(deviceModel))
                    deviceModel = Build.MODEL;
                if (TextUtils.isEmpty(networkType))
                    networkType =  DeviceInfo.getNetworkType();
                if (TextUtils.isEmpty(isPowerSave))
                    isPowerSave = DeviceInfo.isPowerSaveMode() ? "1" : "0";
                if (TextUtils.isEmpty(tDiskSpace))
                    tDiskSpace = DeviceInfo.getTotalDiskSize();
                if (TextUtils.isEmpty(diskSpace))
                    diskSpace = DeviceInfo.getAvailableDiskSize();
                if (TextUtils.isEmpty(tMemory))
                    tMemory = DeviceInfo.getTotalMemory();
                if (TextUtils.isEmpty(memory))
                    memory = DeviceInfo.getAvailableMemory();
                if (TextUtils.isEmpty(languageCode))
                    languageCode = DeviceInfo.getLanguage();
                if (TextUtils.isEmpty(appVersion))
                    appVersion = DeviceInfo.getVersionName();
                if (TextUtils.isEmpty(cpu64Bits))
                    cpu64Bits = DeviceInfo.is64BitSupported() ? "1" : "0";
                if (TextUtils.isEmpty(cpuCount))
                    cpuCount = "" + DeviceInfo.getCpuCoreCount();
                if (TextUtils.isEmpty(cpuType))
                    cpuType = DeviceInfo.getCpuAbi();
                if (TextUtils.isEmpty(countryCode))
                    countryCode = DeviceInfo.getCountry();
                // Zero means nothing is cached yet. Reading tb_installTime restores the time that
                // init wrote on first install.
                if (installTime == 0) {
                    installTime = TrackerPrefs.getLong("tb_installTime");
                }
                // The attr_ fields read the values that setUserProperties saved. Each is read only
                // while empty, so a change saved later in the same process is not picked up here.
                if (TextUtils.isEmpty(attrNetwork))
                    attrNetwork = TrackerPrefs.getString("tb_network");
                if (TextUtils.isEmpty(attrCampaign))
                    attrCampaign = TrackerPrefs.getString("tb_campaign");
                if (TextUtils.isEmpty(attrAdgroup))
                    attrAdgroup = TrackerPrefs.getString("tb_adgroup");
                if (TextUtils.isEmpty(attrCreative))
                    attrCreative = TrackerPrefs.getString("tb_creative");
                if (TextUtils.isEmpty(attrTracker))
                    attrTracker = TrackerPrefs.getString("tb_tracker");
            } catch (Exception e) {
                Logger.logError("initArgs 异常");
            }
        } catch (Exception e) {
            Logger.logError("initArgs 异常");
        }
    }

    /**
     * Creates the tracker on the first call and returns the same object on every later call.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    /**
     * All custom events leave through here. Without an SDK the event is logged and dropped, not
     * queued, so anything tracked before init's main-thread task creates the SDK is lost.
     */
    public void track(String eventName, JSONObject properties) {
        if (sdk != null) {
            if (properties != null)
                sdk.track(eventName, properties);
            else
                sdk.track(eventName);
        } else {
            Logger.logError("请先初始化数数");
        }
    }

    /**
     * Starts the SDK's duration timer for eventName, so a later track with the same name can carry
     * the elapsed time. Empty names are ignored.
     */
    public void timeEvent(String  eventName){
        if (sdk != null) {
            if (!TextUtils.isEmpty(eventName)){
                sdk.timeEvent(eventName);
            }
        } else {
            Logger.logError("请先初始化数数");
        }
    }

    /**
     * Starts a new session id and zeroes both counters, so the next trackLaunch flushes and
     * reports is_newsession as "new".
     */
    public void resetSession() {
        SystemUtils.resetSessionId();
        sessionId = SystemUtils.getSessionId();
        sessionStep = 0;
        launchCount = 0;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setAdDataId(String adId) {
        this.adDataId = adId;
    }

    public void setAdLocalTime(String isAdLocalTime) {
        this.isAdLocalTime = isAdLocalTime;
    }

    /**
     * With isOnce, package and app_version are added and the object goes to user_setOnce.
     * Otherwise setUserProperties merges the object and saves its attribution keys before an
     * ordinary user_set.
     */
    public void setUserProperty(JSONObject properties, boolean isOnce) {
        if (sdk != null) {
            if (isOnce) {
                if (properties != null) {
                    try {
                        properties.put("package", packageName);
                        properties.put("app_version", appVersion);
                    } catch (JSONException ignore) {
                    }
                }
                sdk.user_setOnce(properties);
            } else {
                setUserProperties(properties);
            }
        } else {
            Logger.logError("请先初始化数数");
        }
    }

    /*请求国家码*/
    public void requestCountryCode() {
        // Creates a new single-thread executor on each call. Calling shutdown right after execute
        // lets the queued task finish, after which the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractMap<String, String> params = new LinkedHashMap<>();
                    params.put("bundleId", DeviceInfo.getPackageName());
                    // distinctId is read when the task runs. Before the SDK exists, getDistinctId
                    // returns an empty string.
                    params.put("distinctId", AnalyticsTracker.getInstance().getDistinctId());
                    // enqueue makes the request asynchronous, so these callbacks run on an OkHttp
                    // thread after this worker has already finished.
                    CountryApi.getInstance().requestCountry(params).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Logger.logError(" 数仓请求失败..." + call.toString());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A failed status or a missing body skips parsing, but the response is
                            // still closed below.
                            if (response.isSuccessful() && response.body() != null) {
                                String result = response.body().string();
                                Logger.logError(" 数仓请求成功...response === " + result);
                                try {
                                    JSONObject records = new JSONObject(result).getJSONObject("records");
                                    String countryCode = records.optString("countryCode", "");
                                    // The country code is saved as realCountry and also written to
                                    // the field. A missing countryCode writes an empty string to
                                    // both.
                                    SharedPrefs.putStringUnchecked("realCountry", countryCode);
                                    setCountryCode(countryCode);

                                    long timestamp = records.optLong("timestamp", 0);
                                    long currentTime = System.currentTimeMillis();
                                    long difference = Math.abs(currentTime - timestamp);
                                    // Compares the server timestamp with the device clock. A
                                    // timestamp 30 minutes behind gives a difference of 1,800,000
                                    // ms and "-1"; two hours gives 7,200,000 ms and "1". A missing
                                    // timestamp counts as 0, so the difference is the whole
                                    // current time and the result is "1".
                                    String  isAdlocaltime = (difference <= 3600000)? "-1" : "1";
                                    setAdLocalTime(isAdlocaltime);
                                    Logger.logError(" 数仓请求 countryCode = " + countryCode  + " timestamp = " + timestamp);
                                } catch (Exception e) {
                                    Logger.logError(" 数仓请求异常 msg=== " + e.getMessage());
                                }
                            }
                            response.close();
                        }
                    });
                } catch (Exception e) {
                    Logger.logError("getCountryCodeByService 异常=========== msg = " + e.getMessage());
                }
            }
        });
        executor.shutdown();
    }

    /**
     * Builds the open-time and app properties and sends them through setUserProperty as a normal
     * update. The first call saves the current time under FIRST_OPEN_APP_TIME_PROPERTY. Each later
     * call reuses that value as first_open_timestamp and uses the current time as
     * last_open_timestamp.
     */
    public void updateUserProperty() {
        JSONObject properties = new JSONObject();
        String first_open_time = TrackerPrefs.getString("FIRST_OPEN_APP_TIME_PROPERTY");
        try {
            if (TextUtils.isEmpty(first_open_time)) {
                String currentMillis = String.valueOf(System.currentTimeMillis());
                properties.put("first_open_timestamp", System.currentTimeMillis());
                TrackerPrefs.putString("FIRST_OPEN_APP_TIME_PROPERTY", currentMillis);
                properties.put("last_open_timestamp", System.currentTimeMillis());
            } else {
                // A stored value that is not a number makes parseLong throw before any key is put.
                // The catch logs, and an empty object is still sent below.
                properties.put("first_open_timestamp", Long.parseLong(first_open_time));
                properties.put("last_open_timestamp", System.currentTimeMillis());
            }
            properties.put("zone_offset", SystemUtils.getTimezoneOffsetHours());
            properties.put("appid", appId);
            properties.put("app_name", appName);
            properties.put("package", packageName);
            properties.put("useragent", userAgent);
        } catch (Exception e) {
            Logger.logError("打点异常 updateUserProperty Exception = " + e.getMessage());
        }
        // Runs even after an exception. If the SDK does not exist yet, the call only logs.
        setUserProperty(properties, false);
    }

    /**
     * Begins the current page again on each resume, so the pvend sent by onAppStopped gets a
     * matching pvbegin and a new timer.
     */
    public void onAppResumed() {
        if (!TextUtils.isEmpty(currentPage)) {
            trackPageBegin(currentPage, currentPageParams);
        }
        Logger.logError("applicationDidBecomeActive isBegin = " + inBackground);
        if (inBackground) {
            inBackground = false;
            // A gap over 60 starts a new session before the launch event. For example, 90 resets
            // sessionStep and launchCount, so the resume is reported as a new session. A gap of 30
            // keeps the session and reports "old".
            long disTime = SystemUtils.secondsBetween(lastBackgroundTime, System.currentTimeMillis());
            if (disTime > 60) {
                resetSession();
            }
            trackLaunch("resume", "user", null);
        }
    }

    /**
     * inBackground is set first so onAppResumed can detect the return. The page end and session
     * end are sent before lastBackgroundTime is taken, and that time then marks the start of the
     * gap.
     */
    public void onAppStopped() {
        inBackground = true;
        if (!TextUtils.isEmpty(currentPage)){
            trackPageEnd(currentPage, null);
        }
        Logger.logError("applicationDidEnterBackground isBegin = " + inBackground);
        // The _end event closes the timer that trackLaunch started with timeEvent.
        trackEnd(null);
        lastBackgroundTime = System.currentTimeMillis();
    }

    /**
     * Returns a new map on each call, so callers can add keys without affecting other events.
     * Fields not yet filled are null here, and JSONObject.put in trackWithMap removes null values,
     * so those keys are left out rather than sent as null.
     */
    public Map<String,Object> buildBaseProperties(){
        Map<String, Object> properties = new HashMap<>();
        properties.put("user_id", userId);
        properties.put("appid", appId);
        properties.put("app_name", appName);
        properties.put("package", packageName);
        properties.put("session_id", sessionId);
        // event_timestamp is the time the properties were built, in millis, stored as a string.
        properties.put("event_timestamp",  String.valueOf(System.currentTimeMillis()));
        properties.put("device_id", deviceId);
        properties.put("imei",imei);
        properties.put("oaid",oaid);
        properties.put("caid","");
        properties.put("os", "android");
        properties.put("os_version", Build.VERSION.RELEASE + "");
        properties.put("manufacturer", Build.BRAND);
        properties.put("model", Build.MODEL);
        properties.put("device_model", deviceModel);
        properties.put("carrier", carrier);
        properties.put("network_type", networkType);
        properties.put("screen_height", screenHeight);
        properties.put("screen_width", screenWidth);
        properties.put("screen_scale", screenScale);
        properties.put("battery", battery);
        properties.put("is_powersave", isPowerSave);
        properties.put("tdisk_space", tDiskSpace);
        properties.put("disk_space", diskSpace);
        properties.put("t_memory", tMemory);
        properties.put("memory", memory);
        properties.put("cpu_64bits", cpu64Bits);
        properties.put("cpu_count", cpuCount);
        properties.put("cpu_type", cpuType);
        properties.put("language_code", languageCode);
        // language_name carries the same code as language_code.
        properties.put("language_name", languageCode);
        properties.put("country_code", countryCode);
        properties.put("tbsdk_version", tbsdkVersion);
        properties.put("af_id", afId);
        properties.put("ab_group", abGroup);
        properties.put("is_adlocaltime", isAdLocalTime);
        properties.put("attribution_type", attributionType);
        properties.put("ry_id", ryId);
        properties.put("adid",adDataId);
        properties.put("attribution_id","");
        properties.put("install_time",installTime);
        properties.put("attr_network",attrNetwork);
        properties.put("attr_campaign",attrCampaign);
        properties.put("attr_adgroup",attrAdgroup);
        properties.put("attr_creative",attrCreative);
        properties.put("attr_tracker",attrTracker);
        properties.put("sdk_source",0);
        return properties;
    }

    /**
     * Returns an empty string until init's main-thread task creates the SDK.
     */
    public String getDistinctId() {
        if (sdk != null) {
            return sdk.getDistinctId();
        }
        return "";
    }

    /**
     * Registers lifecycle callbacks on the first call only, then sets up the SDK on the main
     * thread; the ad id is read in parallel on a worker thread. Because the two run independently,
     * the install and first launch events may be built before adDataId is set.
     */
    public void init(Context context, String projectName, String projectId, String configId) {
        // registerLifeCycle sets the flag only after it finds the Application.
        if (!lifecycleRegistered) {
            registerLifeCycle();
        }
        ComponentInitializer.getInstance().init(context);
        // Setup runs later on the main thread even when init is already on it. Events tracked
        // right after init returns still find a null SDK and are dropped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean isDebug = MetaDataUtils.getMetaBoolean(context,"DEBUG_MODEL");
                appName = projectName;
                // appName and appId are reassigned on every init, but the SDK is created only
                // once. A second init therefore renames events while keeping the first SDK
                // instance.
                appId =  "tb_" + projectId;
                initArgs(context);
                // A second init, or an empty projectId, goes to the error branch: no SDK is
                // created and no install or launch event is sent.
                if (sdk == null && !TextUtils.isEmpty(projectId)) {
                    if (isDebug){
                        sdk = ThinkingAnalyticsSDK.sharedInstance(context, appId, "http://test.tracker.example/");
                    }else{
                        // A non-empty configId is passed to the SDK as the server address; an
                        // empty one selects the default collection server.
                        if (configId.equals("")){
                            sdk = ThinkingAnalyticsSDK.sharedInstance(context, appId, "https://collect.tracker.example/");
                        }else{
                            sdk = ThinkingAnalyticsSDK.sharedInstance(context, appId, configId);
                        }
                    }
                    // The distinct id is saved right after creation so other helpers can read it
                    // without the SDK.
                    DeviceInfo.saveDistinctId(sdk.getDistinctId());
                    enableAutoTrack(sdk);
                    // These run in order. The country request is queued off the main thread, user
                    // properties are sent, and resetSession zeroes launchCount so the launch below
                    // is reported as a new session.
                    requestCountryCode();
                    updateUserProperty();
                    resetSession();
                    // installTime is stored before trackInstall so the install event's
                    // install_time carries it. markInstalled stops later starts from running this
                    // block again.
                    if (TrackerPrefs.isFirstInstall()) {
                        installTime = System.currentTimeMillis();
                        TrackerPrefs.putLong("tb_installTime", installTime);
                        TrackerPrefs.markInstalled();
                        trackInstall();
                    }
                    String launchReason = "user";
                    // Maps startReason to a launch reason: 3 gives "local", and any value outside
                    // 1 to 4 keeps "user".
                    if (startReason == 1){
                        launchReason = "user";
                    }else if (startReason == 2){
                        launchReason = "remote";
                    }else if (startReason == 3){
                        launchReason = "local";
                    }else if (startReason == 4){
                        launchReason = "url";
                    }
                    trackLaunch("launch",launchReason,null);
                } else {
                    Logger.logError("请先初始化数数");
                }
            }
        });

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fresh ad id is saved for later use. When the lookup returns nothing, the
                    // last saved id is used instead, and that may also be empty.
                    String adId = AdIdProvider.getAdId(context);
                    if (TextUtils.isEmpty(adId)){
                        adId = TrackerPrefs.getSavedAdId();
                    }else{
                        TrackerPrefs.saveAdId(adId);
                    }
                    setAdDataId(adId);
                    Logger.logError("adId ===========" + adId);
                } catch (Exception e) {
                    Logger.logError("adId 异常=========== msg = " + e.getMessage());
                }
            }
        });
        executor.shutdown();
    }

    /**
     * action must not be null. action and params are both lowercased, in the properties and in the
     * event name, so "Buy" becomes click_buy.
     */
    public void trackClick(String action, String params){
        // sessionStep is incremented before the properties are built, so the first event after
        // resetSession has step 1.
        sessionStep ++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","click");
        properties.put("action", action.toLowerCase());
        properties.put("session_step",String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params.toLowerCase());
        }
        trackWithMap("click_" + action.toLowerCase(),properties);
    }

    /**
     * Sent by onAppStopped with e_type background. Unlike trackClick, params keeps its case.
     */
    public void trackEnd(String params){
        sessionStep++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","end");
        properties.put("e_type","background");
        properties.put("session_step",String.valueOf(sessionStep));
        properties.put("event_code",endEventCode);
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params);
        }
        trackWithMap(appName + "_end",properties);
    }


    /**
     * Does not advance sessionStep and sends no session_step key.
     */
    public void trackInstall(){
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","install");
        trackWithMap(appName + "_install",properties);
    }

    /**
     * Reported as event_code by trackLaunch and trackEnd. While null, trackWithMap leaves the key
     * out.
     */
    private String launchEventCode,  endEventCode;
    /**
     *
     *     START_REASON_ACTIVITY = 1,
     *     START_REASON_REMOTE = 2,
     *     START_REASON_LOCAL = 3,
     *     START_REASON_URI = 4,
     **/
    public void trackLaunch(String launchType, String reason, String params){
        // launchType becomes e_type ("launch" from init, "resume" from onAppResumed).
        Logger.logError("logLaunchEventWithType reason = " + reason );
        sessionStep++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","launch");
        properties.put("e_type",launchType);
        properties.put("reason",reason);
        properties.put("event_code",launchEventCode);
        // Only the first launch after resetSession flushes queued events and is marked "new".
        // Later launches in the same session are marked "old".
        if (launchCount == 0){
            properties.put("is_newsession","new");
            if (sdk != null){
                sdk.flush();
            }
        }else{
            properties.put("is_newsession","old");
        }
        properties.put("session_step",String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params);
        }
        trackWithMap(appName + "_launch",properties);
        // Starts the timer that the <appName>_end event in trackEnd closes.
        timeEvent(appName + "_end");
        // Incremented last, so the check above sees zero for the first launch.
        launchCount++;
    }

    /**
     * Saves params as currentPageParams and sends a pvbegin event named from the lowercased
     * action, with a timer for the matching pvend.
     */
    public void trackActionBegin(String action, String params){
        // If an element has access_type, that first element's value is set to "other". Because
        // getJSONObject returns the element held in the array, the array text includes the change.
        // That text becomes currentPageParams, and the method returns without sending an event or
        // starting a timer. For example, an array of one object with access_type "push" is stored
        // with "other" and nothing is tracked.
        JSONArray jsonArray = SystemUtils.toJsonArray(params);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("access_type")) {
                        jsonObject.put("access_type", "other");
                        currentPageParams  = jsonArray.toString();
                        return;
                    }else {
                        currentPageParams = params;
                    }
                } catch (Exception e) {
                    currentPageParams = params;
                }
            }
        }else{
            currentPageParams = params;
        }
        sessionStep++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","pvbegin");
        properties.put("action", action.toLowerCase());
        properties.put("session_step",String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params.toLowerCase());
        }
        trackWithMap("pvbegin_" + action.toLowerCase(),properties);
        timeEvent("pvend_" + action.toLowerCase());
    }


    /**
     * currentPage is set before parsing, so onAppStopped and onAppResumed use it even when the
     * early return fires. Unlike trackActionBegin, page and params keep their case: appName demo
     * and page Home give demo_pvbegin_Home.
     */
    public void trackPageBegin(String page, String params){
        currentPage = page;
        // Same access_type handling as trackActionBegin: an element with that key is changed to
        // "other", and the method returns with no event.
        JSONArray jsonArray = SystemUtils.toJsonArray(params);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("access_type")) {
                        jsonObject.put("access_type", "other");
                        currentPageParams  = jsonArray.toString();
                        return;
                    }else {
                        currentPageParams = params;
                    }
                } catch (Exception e) {
                    currentPageParams = params;
                }
            }
        }else{
            currentPageParams = params;
        }
        sessionStep++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","pvbegin");
        properties.put("page",page);
        properties.put("session_step",String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params);
        }
        trackWithMap(appName + "_pvbegin_" + page,properties);
        // The timer name matches the event trackPageEnd sends for the same page, so the SDK can
        // attach the time spent on the page.
        timeEvent(appName + "_pvend_" + page);
    }

    /**
     * Does not clear currentPage, so the next onAppResumed begins the same page again.
     */
    public void trackPageEnd(String page, String params){
        sessionStep++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","pvend");
        properties.put("page",page);
        properties.put("session_step",String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params);
        }
        trackWithMap(appName + "_pvend_" + page,properties);
    }
    /**
     * Works like trackClick: action and params are lowercased, so "Level_Up" gives task_level_up.
     */
    public void trackTask(String action, String params){
        sessionStep++;
        Map<String,Object> properties = buildBaseProperties();
        properties.put("event_type","task");
        properties.put("action",action.toLowerCase());
        properties.put("session_step",String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)){
            properties.put("params",params.toLowerCase());
        }
        trackWithMap("task_" + action.toLowerCase(),properties);
    }
    /**
     * Copies the map into a JSONObject. If a put throws, the remaining entries are skipped, but
     * the partly filled object is still tracked. Null values are not added.
     */
    public void trackWithMap(String eventName, Map<String, Object>  properties) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            Logger.logError("打点异常 EventName = " + eventName);
        }
        track(eventName, jsonObject);
    }
}
