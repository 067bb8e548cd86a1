package app.lifecycle.connectivity;

import androidx.annotation.NonNull;

/**
 * Every listener is started as soon as it is added. It is never stopped or destroyed, and removal
 * is ignored.
 */
class ImmediateStartTracker implements Lifecycle {
    @Override
    public void addTarget(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeTarget(@NonNull LifecycleListener listener) {
        // Do nothing.
    }
}
