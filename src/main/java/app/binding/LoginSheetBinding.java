/*
 * Declares the data-binding holder for R.layout.login_sheet_layout, with five views assigned once
 * in the protected constructor a subclass calls. The static inflate() methods build that layout
 * with no parent through ViewDataBinding.inflateInternal, so the caller must place the returned
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Login bottom sheet holding the agreement checkbox, the login row, the agreement message, the
 * root layout and a title.
 */
public abstract class LoginSheetBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView hintView;
    protected LoginSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , LinearLayout loginLayout
        , TextView messageText
        , LinearLayout buttonLayout
        , TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.loginLayout = loginLayout;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.hintView = hintView;
    }
    @NonNull
    public static LoginSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginSheetBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passing null as the parent and false for attach leaves the root's layout parameters
        // unresolved until the root is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_sheet_layout, null, false, component);
    }
}
