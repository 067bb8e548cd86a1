/*
 * Holds radius, offset, rotation and pivot values sampled from motion curves and applies them to a
 * point. Each apply method reads a curve at a position, mostly its slope, and stores the result; a
 * null curve leaves its field unchanged. rotatePoint then moves the two-element point in place
 * using the stored values, so the apply calls should come first. reset zeroes every value except
 * rotationPivot.
 */
package motion;

import androidx.constraintlayout.core.motion.utils.KeyCycleOscillator;
import androidx.constraintlayout.core.motion.utils.SplineSet;

public class PathRotation {

    float radiusX;
    float radiusY;
    float offsetX;
    float offsetY;
    float rotation;
    /**
     * reset does not clear this, so the last pivot stays until applyRotationAndPivot sets it
     * again.
     */
    float rotationPivot;

    public void reset() {
        this.rotation = 0.0f;
        this.offsetY = 0.0f;
        this.offsetX = 0.0f;
        this.radiusY = 0.0f;
        this.radiusX = 0.0f;
    }

    /**
     * locationX and locationY in 0..1 become factors in -1..1; for example 0.75 gives 0.5 and 0.5
     * gives 0. The array needs at least two elements and is overwritten.
     */
    public void rotatePoint(final float locationX, final float locationY, final int width, final int height, final float[] array) {
        final float scale = 2.0f;
        final float x = array[0];
        final float y = array[1];
        final float offsetFactorX = (locationX - 0.5f) * scale;
        final float offsetFactorY = (locationY - 0.5f) * scale;
        final float movedX = x + this.offsetX + this.radiusX * offsetFactorX;
        final float movedY = y + this.offsetY + this.radiusY * offsetFactorY;
        final float pivotRadians = (float) Math.toRadians(this.rotationPivot);
        final float rotationRadians = (float) Math.toRadians(this.rotation);
        final double widthTerm = -width * offsetFactorX * Math.sin(pivotRadians);
        final double heightTerm = height * offsetFactorY;
        // The rotation, in radians, scales a term at right angles to the offset. With rotation 0
        // the result is just the moved point; with pivot 0 it adds -height*offsetFactorY*rotation
        // to x and width*offsetFactorX*rotation to y.
        array[0] = movedX + (float) (widthTerm - Math.cos(pivotRadians) * heightTerm) * rotationRadians;
        array[1] = movedY + rotationRadians * (float) (width * offsetFactorX * Math.cos(pivotRadians) - heightTerm * Math.sin(pivotRadians));
    }

    /**
     * Stores the curve's slope, not its value, as the rotation.
     */
    public void applyRotation(final KeyCycleOscillator curve, final float position) {
        if (curve != null) {
            this.rotation = curve.getSlope(position);
        }
    }

    /**
     * The rotation comes from the curve's slope and the pivot from its value at the same position.
     */
    public void applyRotationAndPivot(final SplineSet curve, final float position) {
        if (curve != null) {
            this.rotation = curve.getSlope(position);
            this.rotationPivot = curve.get(position);
        }
    }

    /**
     * Each radius is taken from its own curve's slope; a null curve keeps the previous radius.
     */
    public void applyRadiusCurves(final KeyCycleOscillator xCurve, final KeyCycleOscillator yCurve, final float position) {
        if (xCurve == null && yCurve == null) {
            return;
        }
        if (xCurve != null) {
            this.radiusX = xCurve.getSlope(position);
        }
        if (yCurve != null) {
            this.radiusY = yCurve.getSlope(position);
        }
    }

    public void applyRadiusCurvesFloat(final SplineSet xCurve, final SplineSet yCurve, final float position) {
        if (xCurve != null) {
            this.radiusX = xCurve.getSlope(position);
        }
        if (yCurve != null) {
            this.radiusY = yCurve.getSlope(position);
        }
    }

    public void applyOffsetCurves(final KeyCycleOscillator xCurve, final KeyCycleOscillator yCurve, final float position) {
        if (xCurve != null) {
            this.offsetX = xCurve.getSlope(position);
        }
        if (yCurve != null) {
            this.offsetY = yCurve.getSlope(position);
        }
    }

    /**
     * Same as applyOffsetCurves, but for SplineSet curves.
     */
    public void applyOffsetCurvesFloat(final SplineSet xCurve, final SplineSet yCurve, final float position) {
        if (xCurve != null) {
            this.offsetX = xCurve.getSlope(position);
        }
        if (yCurve != null) {
            this.offsetY = yCurve.getSlope(position);
        }
    }
}
