/*
 * Exposes the background, rounded image, title and status icon of an item_model_ing row and
 * inflates that layout into a binding. The three-argument inflate supplies the default component
 * and hands off to the four-argument one, which does the inflation; the view fields are filled by
 * the concrete subclass the runtime creates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public abstract class ModelIngItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final View background;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView statusIcon;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the four views are stored once.
     */
    protected ModelIngItemBaseBinding(Object component, View root, int localFieldCount,
                                      View background, RoundImageView image, TextView title,
                                      ImageView statusIcon) {
        super(component, root, localFieldCount);
        this.background = background;
        this.image = image;
        this.title = title;
        this.statusIcon = statusIcon;
    }


    @NonNull
    public static ModelIngItemBaseBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ModelIngItemBaseBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.item_model_ing into root, attaching it only when attachToRoot is true,
        // and returns the binding the data binding runtime built for the inflated tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_model_ing, root, attachToRoot, component);
    }
}
