/*
 * Binds a layout whose ConstraintLayout root holds one LinearLayout, found by R.id.gdpr_layout.
 * mapBindings() fills two slots; the LinearLayout goes to the RootLayoutBinding constructor and
 * the root is kept privately here. The dirty flag starts set, so a pass is requested, and that
 * pass only clears the flag because there are no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class GdprBindingImpl extends RootLayoutBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gdpr_layout, 1);
    }
            @NonNull
        private final ConstraintLayout rootLayout;
    
        public GdprBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: index 0 for the tagged root and index 1 for gdpr_layout, as mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private GdprBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
                this.rootLayout = (ConstraintLayout) bindings[0];
                // Clears the root's layout tag once it has been read; setRootTag() then records
                // this binding on the root.
                this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int id, Object bindingVariable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
