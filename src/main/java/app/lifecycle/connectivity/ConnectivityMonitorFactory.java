/*
 * Builds Glide connectivity monitors. It returns Glide's default monitor when the app holds
 * ACCESS_NETWORK_STATE, and otherwise a monitor that ignores every lifecycle call. The permission
 * is checked again on each build call, so the result follows the grant state at that moment.
 */
package app.lifecycle.connectivity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

public class ConnectivityMonitorFactory implements com.bumptech.glide.manager.ConnectivityMonitorFactory {

    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        boolean isConnectedPermissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                        == PackageManager.PERMISSION_GRANTED;
        // The message is written only when the "ConnectivityMonitor" tag is loggable at DEBUG, so
        // normal runs log nothing here.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d(
                    "ConnectivityMonitor",
                    isConnectedPermissionGranted
                            ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                            : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }

        // A fresh default factory is created per call and used once to build the real monitor.
        return isConnectedPermissionGranted
                ? new DefaultConnectivityMonitorFactory().build(context, listener)
                : new NoOpConnectivityMonitor();
    }
}
