/*
 * Binds the camera layout. The constructor has mapBindings collect the root and three id'd views
 * into a four-slot array, casts them into CameraBinding's fields, then marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * There are no variables or observed fields, so a rebind only clears the flag.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class CameraBindingImpl extends CameraBinding {

    /**
     * Maps each view id to its slot in the bindings array, and slot 0 is left for the root, so the
     * three ids fill slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.take_photo, 2);
        sViewsWithIds.put(R.id.camera_switch, 3);
    }

    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 4 must exceed the largest slot index, 3, or the array could not hold
        // camera_switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CameraBinding's parameter order: cameraSwitchButton takes slot 3,
        // previewView slot 1 and takePhotoButton slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while dirty flags are still set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
