/*
 * Exposes the rounded image, kk icon and progress bar of an item_page_image entry and inflates
 * that layout into a binding. The three-argument inflate fills in the default component and
 * delegates to the four-argument one, and a concrete subclass assigns the three fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public abstract class PageImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView image;
    @NonNull
    public final ImageView kkIcon;
    @NonNull
    public final ProgressBar progress;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged, and the three views are set once.
     */
    protected PageImageBaseBinding(Object component, View root, int localFieldCount,
                                   RoundImageView image, ImageView kkIcon, ProgressBar progress) {
        super(component, root, localFieldCount);
        this.image = image;
        this.kkIcon = kkIcon;
        this.progress = progress;
    }


    @NonNull
    public static PageImageBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageImageBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.item_page_image into root, attaching it only when attachToRoot is
        // true, and returns the binding the runtime built for the inflated views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_page_image, root, attachToRoot, component);
    }
}
