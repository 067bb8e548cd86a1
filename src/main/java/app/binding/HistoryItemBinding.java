/*
 * Declares four views of a history list item as final public fields and inflates item_history into
 * this binding type. Both inflate overloads pass the caller's parent and attach flag through. The
 * three-argument form adds the default component and forwards to the four-argument form, which
 * calls inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public abstract class HistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView roundImageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView progressIcon;
    /**
     * Fields are set in parameter order, so a subclass must pass its views in exactly this order.
     */
    protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView roundImageView, ImageView iconView,
        TextView titleText, ImageView progressIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImageView = roundImageView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressIcon = progressIcon;
    }
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root as
        // LayoutInflater would add it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        // Unlike the sheet bindings, the parent and attach flag come from the caller. It
        // throws ClassCastException for any other binding type.
        return inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
    }
}
