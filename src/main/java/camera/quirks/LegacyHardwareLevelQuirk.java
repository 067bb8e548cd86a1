/*
 * A quirk tied to the LEGACY hardware level whose detection check always yields false, so
 * QuirkFactory never adds it. getRequiredLevel reports the LEGACY constant.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

import androidx.camera.core.impl.Quirk;

public class LegacyHardwareLevelQuirk implements Quirk {

    /**
     * Always returns false; the hardware level is read but not checked.
     */
    static boolean isLegacyHardwareLevel(@NonNull CameraCharacteristics cameraCharacteristics) {
        Integer hardwareLevel = cameraCharacteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null) {
            hardwareLevel.intValue();
        }
        return false;
    }

    /**
     * Returns the LEGACY level constant whatever the camera's actual level.
     */
    public int getRequiredLevel() {
        return CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
