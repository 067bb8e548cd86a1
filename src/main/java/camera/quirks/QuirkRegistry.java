/*
 * Looks up device-wide quirks by class. The quirks are built once from DefaultQuirks when this
 * class is initialized. getQuirk returns null when no quirk of the requested class applies.
 */
package camera.quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class QuirkRegistry {

    @NonNull
    private static final Quirks quirks = new Quirks(DefaultQuirks.createDefaultQuirks());

    /** get quirk from quirk class */
    @Nullable
    public static <T extends Quirk> T getQuirk(@NonNull Class<T> clazz) {
        return quirks.get(clazz);
    }

}
