/*
 * A lifecycle that is always started. Each added listener gets onStart at once, and no listener is
 * kept, so none ever receives onStop or onDestroy.
 */
package app.lifecycle.connectivity;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

class ImmediateStartTracker implements Lifecycle {
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        // Do nothing.
    }
}
