/*
 * Declares a pay sheet's six views as final public fields and inflates pay_sheet_layout into this
 * binding type without a parent. The views include a pay button, an agreement text and a contact
 * text. Subclasses pass the mapped views in constructor parameter order. The one-argument inflate
 * adds the default component and forwards to the two-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public abstract class PaySheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final Button payButton;
    @NonNull
    public final TextView payAgreeText;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final LinearLayout contactLayout;
    /**
     * Views are stored exactly in parameter order, so a subclass that swaps two arguments of the
     * same type still compiles but binds the wrong views.
     */
    protected PaySheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView contactText,
        Button payButton, TextView payAgreeText,
        LinearLayout payLayout, LinearLayout contactLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contactText = contactText;
        this.payButton = payButton;
        this.payAgreeText = payAgreeText;
        this.payLayout = payLayout;
        this.contactLayout = contactLayout;
    }
    @NonNull
    public static PaySheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned view has no parent.
     */
    @Deprecated
    @NonNull
    public static PaySheetBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // Passes no parent and attachToRoot false. It throws ClassCastException if
        // pay_sheet_layout yields another binding type.
        return inflateInternal(inflater, R.layout.pay_sheet_layout, null, false, component);
    }
}
