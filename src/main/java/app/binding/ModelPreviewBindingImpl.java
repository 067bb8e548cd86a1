/*
 * Fills TemplateItemBinding from a layout with a ConstraintLayout root, a rounded image found by
 * R.id.image and a text view found by R.id.model. mapBindings() collects them into three slots;
 * the image and text go to the base constructor and the root is kept privately. The dirty flag
 * starts set, so a pass is requested; the pass changes no views and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public class ModelPreviewBindingImpl extends TemplateItemBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.model, 2);
    }
            @NonNull
        private final ConstraintLayout rootLayout;
    
        public ModelPreviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 for the tagged root, then 1 and 2 from the ID map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ModelPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            );
                this.rootLayout = (ConstraintLayout) bindings[0];
                // The root's layout tag is cleared after mapping, and setRootTag() then ties this
                // binding to the root view.
                this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings() true until executeBindings() clears the flags.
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
