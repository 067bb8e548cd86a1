/*
 * A concrete DrawableBase subclass that adds no members and inherits all behaviour unchanged.
 */
package animation;

public class DrawableWrapper extends DrawableBase {
}
