package camera.quirks;

import androidx.camera.core.impl.Quirk;

/**
 * Marker interface for quirks.
 *
 * <p>See implementations of {@link Quirk}.
 */
public interface QuirkMarker extends Quirk {

}
