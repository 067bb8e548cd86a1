package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;
import com.galmevo.base.view.RoundImageView;
import com.galrozo.meelu.preview.banner.CircleIndicator;
import com.youth.banner.Banner;

/**
 * Holds the banner screen views: banner and its circle indicator, nav bar, image, text view, action
 * button and a layout. All are non-null and set only in the constructor.
 */
public abstract class CreateModelBaseBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final NavBar navBar;
    protected CreateModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , Button actionButton
        , CircleIndicator indicator
        , RoundImageView image
        , LinearLayout layout
        , TextView textView
        , NavBar navBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.actionButton = actionButton;
        this.indicator = indicator;
        this.image = image;
        this.layout = layout;
        this.textView = textView;
        this.navBar = navBar;
    }
}
