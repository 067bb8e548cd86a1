/*
 * Reads one boolean from the application's manifest meta-data, answering false when the package
 * info or the bundle is unavailable.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the manifest's application meta-data. */
public class MetaDataUtils {

    public static boolean getMetaBoolean(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An absent key, or one that does not hold a boolean, also reads as false.
            return metaData != null && metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
