/*
 * Fills BreakSheetBinding from an inflated break sheet tree and tracks whether a binding pass is
 * due. mapBindings() collects the root and the four ID-mapped views into slots, and the private
 * constructor casts them into the base fields. invalidateAll(), hasPendingBindings() and
 * executeBindings() share the dirty flag. There are no variables or observed fields, so a pass
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class BreakSheetBindingImpl extends BreakSheetBinding  {

    /**
     * Maps view IDs to slots in the bindings array; slot 0 is left for the tagged root, so 5 slots
     * are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sheet, 1);
        sViewsWithIds.put(R.id.clear_exit, 2);
        sViewsWithIds.put(R.id.save_exit, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    public BreakSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BreakSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: cancel is slot 4,
        // clear_exit is 2, save_exit is 3, sheet is 1 and the root is 0.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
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
