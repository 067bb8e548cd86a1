package camera.quirks;

import camera.base.Quirk;

/**
 * Marker interface for quirks.
 *
 * <p>See implementations of {@link Quirk}.
 */
public interface QuirkMarker extends Quirk {

}
