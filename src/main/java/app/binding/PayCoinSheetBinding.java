/*
 * Declares the coin purchase sheet's seven views as final public fields and inflates
 * pay_coin_sheet_layout into this binding type with no parent. The views include a coin
 * RecyclerView, a pay button and agreement and contact texts. A subclass supplies the mapped views
 * in constructor parameter order. The one-argument inflate adds the default component and forwards
 * to the two-argument form.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milu.avatar.ai.creator.android.cn.R;

public abstract class PayCoinSheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sheetImage;
    @NonNull
    public final RecyclerView coinList;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final Button payButton;
    @NonNull
    public final TextView payAgreeText;
    @NonNull
    public final LinearLayout coinLayout;
    @NonNull
    public final LinearLayout contactLayout;
    /**
     * Each view is stored as passed, and field names need not match layout ids:
     * PayCoinDetailBinding passes the view with id close as sheetImage and the root as
     * contactLayout.
     */
    protected PayCoinSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView sheetImage, RecyclerView coinList,
        TextView contactText, Button payButton,
        TextView payAgreeText, LinearLayout coinLayout,
        LinearLayout contactLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sheetImage = sheetImage;
        this.coinList = coinList;
        this.contactText = contactText;
        this.payButton = payButton;
        this.payAgreeText = payAgreeText;
        this.coinLayout = coinLayout;
        this.contactLayout = contactLayout;
    }
    @NonNull
    public static PayCoinSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; the deprecated overload accepts any component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned root is unattached, so the caller adds it to a window or container.
     */
    @Deprecated
    @NonNull
    public static PayCoinSheetBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // Passes no parent and attachToRoot false. It throws ClassCastException if
        // pay_coin_sheet_layout yields another binding type.
        return inflateInternal(inflater, R.layout.pay_coin_sheet_layout, null, false, component);
    }
}
