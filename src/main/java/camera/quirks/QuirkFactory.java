package camera.quirks;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import camera.compat.CharacteristicsReader;

import camera.base.Quirk;
import camera.base.QuirkList;

public class QuirkFactory {

    /**
     * A new list is built on every call. Quirks are added in this order, and each check runs on
     * its own, so several may apply at once.
     */
    @NonNull
    public static QuirkList createQuirks(@NonNull String cameraId,
            @NonNull CharacteristicsReader characteristicsReader) {
        List<Quirk> quirks = new ArrayList<>();
        // FpsRangeQuirk and CamcorderProfileResolutionQuirk share the same test, so both are added
        // only on LEGACY-level cameras.
        if (FpsRangeQuirk.isFullHardwareLevel(characteristicsReader)) {
            quirks.add(new FpsRangeQuirk(characteristicsReader));
        }
        if (LegacyHardwareLevelQuirk.isLegacyHardwareLevel(characteristicsReader)) {
            quirks.add(new LegacyHardwareLevelQuirk());
        }

        if (ListedDeviceQuirk.isListedDevice(characteristicsReader)) {
            quirks.add(new ListedDeviceQuirk());
        }
        if (CamcorderProfileResolutionQuirk.isFullHardwareLevel(characteristicsReader)) {
            quirks.add(new CamcorderProfileResolutionQuirk(characteristicsReader));
        }
        if (CharacteristicsQuirk.shouldLoad(characteristicsReader)) {
            quirks.add(new CharacteristicsQuirk());
        }

        if (CameraInfoQuirk.shouldLoad(characteristicsReader)) {
            quirks.add(new CameraInfoQuirk());
        }
        if (CameraSettingsQuirk.shouldLoad(characteristicsReader)) {
            quirks.add(new CameraSettingsQuirk());
        }
        if (CameraCapabilityQuirk.shouldLoad(characteristicsReader)) {
            quirks.add(new CameraCapabilityQuirk());
        }
        // Reads LENS_FACING, so on a Samsung device this differs between front and back cameras.
        if (SamsungFrontCameraQuirk.isSamsungFrontCamera(characteristicsReader)) {
            quirks.add(new SamsungFrontCameraQuirk());
        }


        return new QuirkList(quirks);
    }
}
