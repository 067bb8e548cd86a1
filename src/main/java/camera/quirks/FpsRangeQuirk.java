/*
 * Picks one auto-exposure target frame-rate range whose upper bound is 30 fps after normalization.
 * It stores that range for getFpsRange. The selection runs once, in the constructor, and
 * QuirkFactory creates this quirk only for LEGACY-level cameras.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.camera.core.impl.Quirk;

public class FpsRangeQuirk implements Quirk {

    private static final int DEFAULT_FPS = 30;

    @Nullable
    private final Range<Integer> fpsRange;

    public FpsRangeQuirk(@NonNull CameraCharacteristics cameraCharacteristics) {
        Range<Integer>[] available = cameraCharacteristics.get(
                CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        fpsRange = selectFpsRange(available);
    }

    // Bounds reported in thousandths are scaled down, each bound on its own.
    @NonNull
    private Range<Integer> normalizeRange(@NonNull Range<Integer> range) {
        int upper = range.getUpper();
        int lower = range.getLower();
        // Bounds of 1000 or more are divided by 1000 with integer division. For example, [15000,
        // 30000] becomes [15, 30], and [7, 30000] becomes [7, 30].
        if (range.getUpper() >= 1000) {
            upper = range.getUpper() / 1000;
        }
        if (range.getLower() >= 1000) {
            lower = range.getLower() / 1000;
        }
        return new Range<>(lower, upper);
    }

    /**
     * Checks whether current device is legacy hardware level or not.
     */
    static boolean isLegacyHardwareLevel(@NonNull CameraCharacteristics cameraCharacteristics) {
        Integer hardwareLevel = cameraCharacteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hardwareLevel != null
                && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    @Nullable
    private Range<Integer> selectFpsRange(@Nullable Range<Integer>[] ranges) {
        // No reported ranges leaves fpsRange null.
        if (ranges == null || ranges.length == 0) {
            return null;
        }
        Range<Integer> selected = null;
        for (Range<Integer> range : ranges) {
            range = normalizeRange(range);
            // Ranges with any other upper bound are ignored. For example, [15,30], [7,30] and
            // [30,30] give [7,30]. If no range tops out at 30, the result is null.
            if (range.getUpper() == DEFAULT_FPS) {
                // select one with smallest lower FPS if multiple have an upper FPS of 30.
                if (selected == null || range.getLower() < selected.getLower()) {
                    selected = range;
                }
            }
        }
        return selected;
    }

    /** get Fps Range */
    @Nullable
    public Range<Integer> getFpsRange() {
        return fpsRange;
    }
}
