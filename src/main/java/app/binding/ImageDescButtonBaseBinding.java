/*
 * Holds a button, an image and two text views of one layout as final public fields, set once by a
 * subclass constructor that has already found them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageDescButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView subDesc;

    /**
     * localFieldCount is handed unchanged to ViewDataBinding, and ImageDescButtonBinding passes 0.
     */
    protected ImageDescButtonBaseBinding(Object component, View root, int localFieldCount,
                                         Button button, ImageView image, TextView desc,
                                         TextView subDesc) {
        // ViewDataBinding is set up before the fields, and none of the four views can change
        // afterwards.
        super(component, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.desc = desc;
        this.subDesc = subDesc;
    }

}
