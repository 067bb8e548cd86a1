/*
 * Exposes the background, rounded image, AppCompat title and status icon of an item_model row and
 * inflates that layout into a binding. The three-argument inflate supplies the default component
 * and hands off to the four-argument one, which does the inflation; the concrete subclass created
 * by the runtime fills the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public abstract class ModelItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final View background;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final ImageView statusIcon;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and each view is stored once.
     */
    protected ModelItemBaseBinding(Object component, View root, int localFieldCount,
                                   View background, RoundImageView image, AppCompatTextView title,
                                   ImageView statusIcon) {
        super(component, root, localFieldCount);
        this.background = background;
        this.image = image;
        this.title = title;
        this.statusIcon = statusIcon;
    }


    @NonNull
    public static ModelItemBaseBinding inflate(@NonNull LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ModelItemBaseBinding inflate(@NonNull LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.item_model into root, attaching it only if attachToRoot is true, and
        // returns the binding the data binding runtime created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_model, root, attachToRoot, component);
    }
}
