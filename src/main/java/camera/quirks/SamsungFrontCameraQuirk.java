/*
 * Applies to front-facing cameras on devices whose Build.BRAND is Samsung, matched in any letter
 * case.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.camera.core.impl.Quirk;

public class SamsungFrontCameraQuirk implements Quirk {

    /**
     * Checks whether current device is samsung front camera or not.
     */
    static boolean isSamsungFrontCamera(@NonNull CameraCharacteristics cameraCharacteristics) {
        // The brand check runs first, so non-Samsung devices never read LENS_FACING.
        return Build.BRAND.equalsIgnoreCase("SAMSUNG")
                && cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                == CameraCharacteristics.LENS_FACING_FRONT;
    }
}
