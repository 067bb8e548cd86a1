package camera.quirks;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import camera.compat.CharacteristicsReader;
import camera.device.DeviceQuirk;

public final class ListedDeviceQuirk implements DeviceQuirk {

    /** devices list */
    private static final Set<String> listedDevices = new HashSet<>(
            Arrays.asList("heroqltevzw", "heroqltetmo"));

    /**
     * Checks whether current device is listed device or not.
     */
    static boolean isListedDevice(@NonNull CharacteristicsReader characteristicsReader) {
        // Locale.US keeps the lowercasing stable whatever the default locale is.
        return listedDevices.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
