/*
 * Keeps the OptionsDelegate given at construction in a final field.
 */
package app.camera.option;

import androidx.annotation.NonNull;

import core.OptionsDelegate;

public final class OptionsHolder {
    private final OptionsDelegate delegate;

    public OptionsHolder(@NonNull OptionsDelegate delegate) {
        this.delegate = delegate;
    }
}
