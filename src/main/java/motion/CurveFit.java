/*
 * An abstract contract for evaluating a fitted curve at parameter t, giving one dimension's value
 * or velocity, or filling arrays with all dimensions.
 */
package motion;

public abstract class CurveFit {
    public abstract double valueAt(double t, int n);

    public abstract void positionAt(double t, double[] v1);

    public abstract void slopeAt(double t, float[] v1);

    public abstract double velocityAt(double t, int n);

    public abstract void velocityTo(double t, double[] v1);

}
