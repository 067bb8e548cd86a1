/*
 * A static helper that loads an Interpolator resource through AnimationUtils from a context and a
 * resource id.
 */
package animation;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class InterpolatorLoader {

    static public Interpolator loadInterpolator(Context context , int resId) {
        return AnimationUtils.loadInterpolator(context, resId);
    }
}
