/*
 * Holds the four views of a camera preview screen as final public fields: a button, a CameraX
 * PreviewView, a result image and a SurfaceView. A concrete subclass finds the views and passes
 * them once through the constructor, so callers reach them directly.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final PreviewView preview;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * CameraPreviewBinding fills these from slots 3, 1, 4, 2.
     */
    protected CameraPreviewBaseBinding(Object component, View root, int localFieldCount,
                                       Button button, PreviewView preview, ImageView resultImage,
                                       SurfaceView surfaceView) {
        // The superclass must be built first; after that, each field is set once and can't be
        // repointed.
        super(component, root, localFieldCount);
        this.button = button;
        this.preview = preview;
        this.resultImage = resultImage;
        this.surfaceView = surfaceView;
    }

}
