package camera.quirks;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import camera.base.Quirk;

public class DefaultQuirks {

    @NonNull
    static List<Quirk> createDefaultQuirks() {
        List<Quirk> quirkList = new ArrayList<>();
        if (DeviceBuildQuirk.shouldLoad()) {
            quirkList.add(new DeviceBuildQuirk());
        }
        if (DeviceModelQuirk.shouldLoad()) {
            quirkList.add(new DeviceModelQuirk());
        }
        if (DeviceVendorQuirk.shouldLoad()) {
            quirkList.add(new DeviceVendorQuirk());
        }
        if (DeviceHardwareQuirk.shouldLoad()) {
            quirkList.add(new DeviceHardwareQuirk());
        }
        if (DeviceProductQuirk.shouldLoad()) {
            quirkList.add(new DeviceProductQuirk());
        }
        if (DeviceBoardQuirk.shouldLoad()) {
            quirkList.add(new DeviceBoardQuirk());
        }

        // Each check is independent, so a device may pick up several quirks at once.
        if (SamsungA716Quirk.isSamsungA716()) {
            quirkList.add(new SamsungA716Quirk());
        }
        if (DeviceFamilyQuirk.shouldLoad()) {
            quirkList.add(new DeviceFamilyQuirk());
        }
        return quirkList;
    }
}
