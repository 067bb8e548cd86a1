/*
 * Checks the permissions when request is called. If any is missing, it returns an Observable that,
 * on each subscription, registers a one-off launcher with the activity's result registry and
 * launches the system request. It then emits the combined answer and completes.
 */
package permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions for a fragment. The Observable emits once: true when all of them are granted. Already
 * granted permissions answer at once, without asking.
 */
public class PermissionRequester {
    /**
     * Gives each launcher a unique registry key, so overlapping requests don't replace each other.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> {
            // A one-slot array lets the callback reach its own launcher so it can unregister
            // itself.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // Registering on the activity's registry directly is allowed at any time, unlike
            // registerForActivityResult.
            launcher[0] = fragment.requireActivity().getActivityResultRegistry().register("permissions#" + SEQ.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        // An empty result, as when the request is dismissed, counts as denied.
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
