/*
 * Binds the camera preview layout. mapBindings fills a five-slot array with the RelativeLayout
 * root and four id'd views, which are cast and handed to CameraPreviewBaseBinding, then the root
 * is kept and everything is marked dirty. The dirty flag follows the same lock-guarded cycle as
 * the other bindings, and with no variables or observed fields a rebind only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class CameraPreviewBinding extends CameraPreviewBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * 1 after invalidateAll(), 0 after executeBindings(). hasPendingBindings() is true while it is
     * nonzero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;


    public CameraPreviewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are index 0 for the root plus indices 1 to 4 from sViewsWithIds, and the
        // static block at the end of the class has run before any instance exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the base constructor's order, not slot order: button (3), preview (1),
        // result_img (4), surfaceview (2). A view of another type throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.Button)bindings[3],
                (androidx.camera.view.PreviewView)bindings[1],
                (android.widget.ImageView)bindings[4],
                (android.view.SurfaceView)bindings[2]);
        this.mRootLayout = (android.widget.RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last so the views are assigned before requestRebind() runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override public boolean hasPendingBindings()
    {
        synchronized(this) {
            // The read happens inside the lock, so it sees the latest write from invalidateAll or
            // executeBindings and never a torn long.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports true for every id and ignores the value.
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.surfaceview, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.result_img, 4);
    }
}
