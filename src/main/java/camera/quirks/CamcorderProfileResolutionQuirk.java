/*
 * Records the output sizes a camera reports for the PRIVATE image format at construction, then
 * hands out copies of that list. QuirkFactory creates it only for cameras at the LEGACY hardware
 * level.
 */
package camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public class CamcorderProfileResolutionQuirk implements Quirk {

    private static final String TAG = "CamcorderProfileResolutionQuirk";

    /**
     * Never null: the list is empty when no sizes can be read. Callers only ever get copies, so
     * the list can't be changed from outside.
     */
    private final List<Size> supportedResolutions;

    /**
     * Constructor
     */
    public CamcorderProfileResolutionQuirk(@NonNull CameraCharacteristics cameraCharacteristics) {
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing stream configuration map is only logged. Construction carries on and ends with
        // an empty resolution list.
        if (streamConfigurationMap == null) {
            Logger.e(TAG, "StreamConfigurationMap is null");
        }

        Size[] resolutions =
                streamConfigurationMap != null
                        ? streamConfigurationMap.getOutputSizes(ImageFormat.PRIVATE) : null;
        // The array is cloned before wrapping, so the stored list doesn't share the array the map
        // returned. Arrays.asList gives a fixed-size list over that clone.
        supportedResolutions =
                (resolutions != null) ? Arrays.asList(resolutions.clone())
                        : Collections.emptyList();
        Logger.d(TAG, "mSupportedResolutions = " + supportedResolutions);
    }

    /**
     * Checks whether current device is legacy hardware level or not.
     */
    static boolean isLegacyHardwareLevel(@NonNull CameraCharacteristics cameraCharacteristics) {
        Integer hardwareLevel = cameraCharacteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // True only for the LEGACY level; a null level gives false.
        return hardwareLevel != null
                && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    /**
     * Returns a copy of the supported resolutions.
     */
    @NonNull
    public List<Size> getSupportedResolutions() {
        return new ArrayList<>(supportedResolutions);
    }
}
