/*
 * Unchecked exception for capture option failures, built from either a message or a wrapped cause.
 */
package app.camera.error;

import androidx.annotation.NonNull;

public final class CaptureOptionException extends RuntimeException {

    public CaptureOptionException(@NonNull String message) {
        super(message);
    }

    public CaptureOptionException(@NonNull Throwable cause) {
        super(cause);
    }
}
