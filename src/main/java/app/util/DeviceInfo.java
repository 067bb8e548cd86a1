/*
 * Collects device and app facts from system services, Build, Runtime and the default Locale, most
 * of them returned as strings. Every lookup goes through getApplication, so AppUtils must already
 * hold the application before any call. The two memory getters share memoryInfo, and
 * saveDistinctId writes through SharedPrefs to the package-named preferences.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

import utils.AppUtils;

/** Device and app facts the analytics tracker reports. Sizes are in bytes. */
public class DeviceInfo {

    /**
     * Each other method reaches its system service through this application, so nothing here works
     * before AppUtils is set up.
     */
    public static Application getApplication() {
        return AppUtils.getApp();
    }

    public static String getPackageName() {
        return getApplication().getPackageName();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCarrierName() {
        return ((TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public static String getBatteryLevel() {
        BatteryManager battery = (BatteryManager) getApplication().getSystemService(Context.BATTERY_SERVICE);
        // The capacity is a percentage turned into text, for example 87 becomes "87".
        return String.valueOf(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
    }

    /** Needs READ_PHONE_STATE, and later Android versions keep it from apps: "" then. */
    public static String getImei() {
        try {
            return ((TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives "none". Otherwise the type name is lowercased with Locale.ROOT,
        // so "WIFI" becomes "wifi" whatever the device language.
        return info == null ? "none" : info.getTypeName().toLowerCase(Locale.ROOT);
    }

    public static boolean isPowerSaveMode() {
        return ((PowerManager) getApplication().getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
    }

    public static String getTotalDiskSize() {
        // A new StatFs over the data directory is made on each call, so the figure is current
        // rather than cached.
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
    }

    public static String getAvailableDiskSize() {
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }

    public static String getTotalMemory() {
        return String.valueOf(memoryInfo().totalMem);
    }

    public static String getAvailableMemory() {
        return String.valueOf(memoryInfo().availMem);
    }

    /**
     * A fresh MemoryInfo is filled on each call, and the total and available getters each call
     * this separately. Their two values therefore come from separate snapshots.
     */
    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getVersionName() {
        try {
            // The flags argument 0 asks for the basic package info only. A NameNotFoundException
            // gives "".
            return getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean is64BitSupported() {
        // True when the device reports at least one 64-bit ABI.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public static void saveDistinctId(String distinctId) {
        // Stored under the key "distinctId". The write is applied asynchronously, so this returns
        // before the value reaches disk.
        SharedPrefs.putStringUnchecked("distinctId", distinctId);
    }
}
