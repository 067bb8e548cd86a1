/*
 * Marks devices whose Build.DEVICE code name is in a fixed set of two names. The camera
 * characteristics argument is accepted but not consulted.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ListedDeviceQuirk implements QuirkMarker {

    /** devices list */
    private static final Set<String> listedDevices = new HashSet<>(
            Arrays.asList("heroqltevzw", "heroqltetmo"));

    /**
     * Checks whether current device is listed device or not.
     */
    static boolean isListedDevice(@NonNull CameraCharacteristics cameraCharacteristics) {
        // Lower-casing with Locale.US keeps the match independent of the device's default locale,
        // so HEROQLTEVZW also matches.
        return listedDevices.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
