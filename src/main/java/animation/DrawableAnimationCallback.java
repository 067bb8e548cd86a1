/*
 * Base callback with empty start and end hooks for a drawable animation, so subclasses override
 * only what they need.
 */
package animation;

import android.graphics.drawable.Drawable;

public abstract class DrawableAnimationCallback {

    public void onDrawableStart(Drawable drawable ) {

    }

    public void onDrawableEnd(Drawable drawable) {

    }
}
