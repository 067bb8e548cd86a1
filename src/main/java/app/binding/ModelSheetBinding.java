/*
 * Declares the model sheet's six views as final public fields and inflates model_sheet_layout into
 * this binding type without a parent. The views include a RecyclerView of models, two text views
 * and a create button. Subclasses pass mapped views in constructor parameter order, and both
 * inflate overloads funnel into inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milu.avatar.ai.creator.android.cn.R;

public abstract class ModelSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinText;
    @NonNull
    public final Button createButton;
    @NonNull
    public final RecyclerView modelList;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final LinearLayout coinLayout;
    @NonNull
    public final TextView titleView;
    /**
     * The six views are stored in parameter order, and a subclass may pass the root view itself as
     * one of them, as ModelSheetScoreBinding does with coinLayout.
     */
    protected ModelSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView coinText, Button createButton,
        RecyclerView modelList, LinearLayout scoreLayout,
        LinearLayout coinLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinText = coinText;
        this.createButton = createButton;
        this.modelList = modelList;
        this.scoreLayout = scoreLayout;
        this.coinLayout = coinLayout;
        this.titleView = titleView;
    }
    @NonNull
    public static ModelSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned root is unattached, so the caller adds it to a window or container.
     */
    @Deprecated
    @NonNull
    public static ModelSheetBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // Passes a null parent and attachToRoot false. It assumes model_sheet_layout yields
        // a ModelSheetBinding; any other binding type throws ClassCastException.
        return inflateInternal(inflater, R.layout.model_sheet_layout, null, false, component);
    }
}
