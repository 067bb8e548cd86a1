/*
 * Holds the seven views of a video play screen as final public fields: agree text, create button,
 * nav bar, play button, a text, a default image and a FullVideoView. A subclass passes them in
 * once after locating them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;
import com.galrozo.meelu.view.FullVideoView;

public abstract class VideoPlayBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreeText;
    @NonNull
    public final Button createButton;
    @NonNull
    public final NavBar navBar;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView t1Text;
    @NonNull
    public final ImageView videoDefaultImage;
    @NonNull
    public final FullVideoView videoView;

    protected VideoPlayBaseBinding(Object component, View root, int localFieldCount,
                                   TextView agreeText, Button createButton, NavBar navBar,
                                   ImageView playButton, TextView t1Text, ImageView videoDefaultImage,
                                   FullVideoView videoView) {
        // ViewDataBinding is initialized first, and then each view is assigned exactly once.
        super(component, root, localFieldCount);
        this.agreeText = agreeText;
        this.createButton = createButton;
        this.navBar = navBar;
        this.playButton = playButton;
        this.t1Text = t1Text;
        this.videoDefaultImage = videoDefaultImage;
        this.videoView = videoView;
    }

}
