/*
 * Declares the home style item's five views, including a nested RecyclerView, as final public
 * fields, and inflates item_home_style into this binding type. The three-argument inflate adds the
 * default component and forwards to the four-argument form. That form hands the caller's parent
 * and attach flag to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milu.avatar.ai.creator.android.cn.R;

public abstract class HomeStyleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final RecyclerView styleList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout styleLayout;
    /**
     * The five views are stored as given, in parameter order, and the local field count goes only
     * to ViewDataBinding.
     */
    protected HomeStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView infoText,
        RecyclerView styleList, TextView nameText,
        LinearLayout styleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.infoText = infoText;
        this.styleList = styleList;
        this.nameText = nameText;
        this.styleLayout = styleLayout;
    }
    @NonNull
    public static HomeStyleItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent's layout params are applied but the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeStyleItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        // The caller supplies the parent and attach flag. It throws ClassCastException if
        // item_home_style yields another binding type.
        return inflateInternal(inflater, R.layout.item_home_style, root, attachToRoot, component);
    }
}
