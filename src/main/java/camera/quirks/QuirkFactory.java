/*
 * Builds the per-camera set of quirks from that camera's characteristics. Each quirk's static
 * check runs in turn, and where one passes an instance is added, before the list is wrapped in a
 * Quirks container. The cameraId argument is not used. FpsRangeQuirk and
 * CamcorderProfileResolutionQuirk both depend on the same LEGACY-level test, so they are added
 * together or not at all.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class QuirkFactory {

    @NonNull
    public static Quirks createQuirks(@NonNull String cameraId,
            @NonNull CameraCharacteristics cameraCharacteristics) {
        List<Quirk> quirks = new ArrayList<>();
        if (FpsRangeQuirk.isLegacyHardwareLevel(cameraCharacteristics)) {
            quirks.add(new FpsRangeQuirk(cameraCharacteristics));
        }
        if (LegacyHardwareLevelQuirk.isLegacyHardwareLevel(cameraCharacteristics)) {
            quirks.add(new LegacyHardwareLevelQuirk());
        }

        if (ListedDeviceQuirk.isListedDevice(cameraCharacteristics)) {
            quirks.add(new ListedDeviceQuirk());
        }
        if (CamcorderProfileResolutionQuirk.isLegacyHardwareLevel(cameraCharacteristics)) {
            quirks.add(new CamcorderProfileResolutionQuirk(cameraCharacteristics));
        }

        if (SamsungFrontCameraQuirk.isSamsungFrontCamera(cameraCharacteristics)) {
            quirks.add(new SamsungFrontCameraQuirk());
        }


        return new Quirks(quirks);
    }
}
