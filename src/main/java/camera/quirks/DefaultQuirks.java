/*
 * Builds the quirks that apply to the whole device, whatever the camera. The SM-A716 model check
 * is the only one, so on any other device the list is empty.
 */
package camera.quirks;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public class DefaultQuirks {

    @NonNull
    static List<Quirk> createDefaultQuirks() {
        List<Quirk> quirkList = new ArrayList<>();

        if (SamsungA716Quirk.isSamsungA716()) {
            quirkList.add(new SamsungA716Quirk());
        }
        return quirkList;
    }
}
