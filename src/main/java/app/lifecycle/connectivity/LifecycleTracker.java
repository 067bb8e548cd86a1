/*
 * Keeps a started, stopped or destroyed state and passes each change to the registered listeners.
 * The package-private onStart, onStop and onDestroy set the state and notify listeners.
 * addListener tells a late listener the current state at once. Listeners are held weakly, so one
 * that nothing else references drops out without removeListener.
 */
package app.lifecycle.connectivity;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.util.Util;

class LifecycleTracker implements Lifecycle {
    /**
     * A set backed by a WeakHashMap, so listeners are compared by equals and are never kept alive
     * by this tracker.
     */
    private final Set<LifecycleListener> targets =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    /**
     * isDestroyed is never cleared, and onDestroy leaves isStarted as it was, so addListener must
     * test isDestroyed before isStarted.
     */
    private boolean isStarted;
    private boolean isDestroyed;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        targets.add(listener);

        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            // A listener added before any onStart, or after onStop, gets onStop.
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        targets.remove(listener);
    }

    void onStart() {
        isStarted = true;
        // Iterating a snapshot lets a listener add or remove listeners during its callback without
        // breaking this loop.
        for (LifecycleListener lifecycleListener : Util.getSnapshot(targets)) {
            lifecycleListener.onStart();
        }
    }

    void onStop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(targets)) {
            lifecycleListener.onStop();
        }
    }

    void onDestroy() {
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(targets)) {
            lifecycleListener.onDestroy();
        }
    }
}
