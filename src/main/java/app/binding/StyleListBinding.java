/*
 * Builds the binding for a style list screen. The public constructor maps the views by id into a
 * five-slot array, and the private one casts each slot to its base-class field, tags the root and
 * marks the binding dirty. executeBindings assigns nothing to the views and only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class StyleListBinding extends StyleListBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 initially, 1 after invalidateAll(), 0 after executeBindings(). hasPendingBindings()
     * reports any nonzero value as true.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public StyleListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, and slots 1 to 4 are refresh, style_rv, create and sub_title as
        // sViewsWithIds sets them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StyleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base: createLayout is slot 3 (R.id.create),
        // refreshLayout is 1, styleList is 2 (R.id.style_rv) and subTitle is 4.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout)bindings[3],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout)bindings[1],
                (androidx.recyclerview.widget.RecyclerView)bindings[2],
                (android.widget.TextView)bindings[4]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which executeBindings later answers by
        // resetting it to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so every call returns false.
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
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.style_rv, 2);
        sViewsWithIds.put(R.id.create, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
    }
}
