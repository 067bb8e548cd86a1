/*
 * Declares a data-binding holder for ten views of a layout: a create button, two text views, a
 * card view, a rounded image, a nav bar, a recycler view, an image view, a relative layout and a
 * frame layout. All are final, annotated non-null and assigned once by the protected constructor,
 * which a subclass calls with views from its inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevo.base.view.NavBar;
import com.galmevo.base.view.RoundImageView;

public abstract class ModelTrainBinding extends ViewDataBinding {
    @NonNull
    public final Button createButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CardView modelCard;
    @NonNull
    public final TextView modelDesc;
    @NonNull
    public final RoundImageView modelImage;
    @NonNull
    public final NavBar navBar;
    @NonNull
    public final RecyclerView poseList;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RelativeLayout successLayout;
    @NonNull
    public final FrameLayout trainContainer;
    /**
     * Parameters are in field-name order. messageText and modelDesc are both TextViews, so passing
     * them in each other's place still compiles but binds the wrong views.
     */
    protected ModelTrainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button createButton
        , TextView messageText
        , CardView modelCard
        , TextView modelDesc
        , RoundImageView modelImage
        , NavBar navBar
        , RecyclerView poseList
        , ImageView statusIcon
        , RelativeLayout successLayout
        , FrameLayout trainContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createButton = createButton;
        this.messageText = messageText;
        this.modelCard = modelCard;
        this.modelDesc = modelDesc;
        this.modelImage = modelImage;
        this.navBar = navBar;
        this.poseList = poseList;
        this.statusIcon = statusIcon;
        this.successLayout = successLayout;
        this.trainContainer = trainContainer;
    }
}
