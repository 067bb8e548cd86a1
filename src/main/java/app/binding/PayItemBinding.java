/*
 * Base binding for the item_pay layout. The constructor stores six view references once, and the
 * two static inflate methods produce a binding for R.layout.item_pay, the shorter one filling in
 * the default component before delegating.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Views of one item_pay entry: a background, the coin count, the off label, the original coin
 * count, the price and the top row.
 */
public abstract class PayItemBinding extends ViewDataBinding {

    @NonNull
    public final View background;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView offText;
    @NonNull
    public final TextView oriCoinText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout payLayout;

    /**
     * The parameter order after localFieldCount must match the field order a subclass passes:
     * background, coin, off, original coin, price, then payLayout.
     */
    protected PayItemBinding(Object component, View root, int localFieldCount,
                             View background, TextView coinText, TextView offText,
                             TextView oriCoinText, TextView priceText, LinearLayout payLayout) {
        super(component, root, localFieldCount);
        this.background = background;
        this.coinText = coinText;
        this.offText = offText;
        this.oriCoinText = oriCoinText;
        this.priceText = priceText;
        this.payLayout = payLayout;
    }


    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
                                         ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
                                         ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.item_pay into root, attaching it only when attachToRoot is true, and
        // returns the binding created for the inflated tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pay, root, attachToRoot, component);
    }
}
