/*
 * Declares the data-binding holder for R.layout.break_sheet_layout: three buttons, an inner layout
 * and the root layout, all set once by the protected constructor a subclass calls. The static
 * inflate() methods build that layout through ViewDataBinding.inflateInternal, which creates the
 * binding object for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public abstract class BreakSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button clearExitButton;
    @NonNull
    public final Button saveExitButton;
    @NonNull
    public final LinearLayout sheetLayout;
    @NonNull
    public final LinearLayout rootLayout;
    protected BreakSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button clearExitButton
        , Button saveExitButton
        , LinearLayout sheetLayout
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.clearExitButton = clearExitButton;
        this.saveExitButton = saveExitButton;
        this.sheetLayout = sheetLayout;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static BreakSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's process-wide default component, which is null unless one has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BreakSheetBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With no parent and no attach, the caller must place the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.break_sheet_layout, null, false, component);
    }
}
