/*
 * Declares the data-binding holder for the R.layout.item_tenphoto row, which exposes its single
 * rounded image view. The static inflate() methods create the binding through
 * ViewDataBinding.inflateInternal and pass on the caller's parent and attach choice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public abstract class ItemTenphotoBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView roundImage;
    protected ItemTenphotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView roundImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImage = roundImage;
    }
    @NonNull
    public static ItemTenphotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTenphotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tenphoto, root, attachToRoot, component);
    }
}
