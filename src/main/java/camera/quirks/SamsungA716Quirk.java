package camera.quirks;

import android.os.Build;

import java.util.Locale;

import androidx.camera.core.impl.Quirk;

public class SamsungA716Quirk implements Quirk {

    /**
     * Checks whether current device is a Samsung SM-A716 model.
     */
    static boolean isSamsungA716() {
        // A prefix match, so any model name that starts with SM-A716 qualifies, whatever follows.
        return
                "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US))
                        && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716");
    }
}
