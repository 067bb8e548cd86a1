/*
 * Holds the camera screen's three views as final public fields, which a subclass constructor sets
 * once while passing the binding component, root view and local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton cameraSwitchButton;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ImageButton takePhotoButton;
    /**
     * Each view is stored as given, so a subclass must pass non-null views to honour the NonNull
     * fields.
     */
    protected CameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton cameraSwitchButton, PreviewView previewView,
        ImageButton takePhotoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraSwitchButton = cameraSwitchButton;
        this.previewView = previewView;
        this.takePhotoButton = takePhotoButton;
    }
}
