/*
 * Declares the gender sheet's four views as final public fields and inflates gender_sheet_layout
 * into a binding of this type. The one-argument inflate supplies the library's default component
 * and forwards to the two-argument form, which calls inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public abstract class GenderSheetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout femaleLayout;
    @NonNull
    public final LinearLayout maleLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Each argument is stored unchanged, and a subclass picks which mapped view goes to which
     * field.
     */
    protected GenderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout femaleLayout, LinearLayout maleLayout,
        LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    @NonNull
    public static GenderSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Callers wanting a component other than the default must use the deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GenderSheetBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // Passes no parent and attachToRoot false. It throws ClassCastException if the
        // layout yields another binding type.
        return inflateInternal(inflater, R.layout.gender_sheet_layout, null, false, component);
    }
}
