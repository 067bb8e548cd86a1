/*
 * Builds the binding for an image-with-description layout. The public constructor collects the
 * views by id into an array, and the private one casts each slot into its base-class field and
 * tags the root. A dirty flag then records only whether a rebind is pending, because
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class ImageDescButtonBinding extends ImageDescButtonBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings() is true at once; invalidateAll() sets it to 1 and
     * executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public ImageDescButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root, and slots 1 to 4 receive the views listed in sViewsWithIds;
        // for example, R.id.button goes to slot 4. Null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageDescButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base constructor: 4 (button), 1 (image), 2 (desc), 3
        // (sub_desc).
        super(bindingComponent, root, 0,
                (android.widget.Button)bindings[4],
                (android.widget.ImageView)bindings[1],
                (android.widget.TextView)bindings[2],
                (android.widget.TextView)bindings[3]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can be looked up from its root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last so every view field exists before requestRebind() runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, and every call returns false.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
        sViewsWithIds.put(R.id.defalut_image, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.sub_desc, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
}
