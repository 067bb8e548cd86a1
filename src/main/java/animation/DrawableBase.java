/*
 * An empty public class with no fields or methods.
 */
package animation;

public class DrawableBase {
}
