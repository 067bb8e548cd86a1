/*
 * Builds a binding that fills HomeStyleItemBinding from a top-list layout. The public constructor
 * gathers the views by id into a six-slot array, and the private one casts each slot and passes it
 * up, keeps the ConstraintLayout root, tags it and marks the binding dirty. executeBindings writes
 * no view values and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class TopListBinding extends HomeStyleItemBinding{

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, and invalidateAll() sets it to 1. executeBindings() clears it to 0, and
     * hasPendingBindings() is true while it is nonzero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public TopListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, and slots 1 to 5 are top_ll, icon, title, info and rv, as set in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TopListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the order HomeStyleItemBinding's constructor takes them: slot 2
        // (icon), 4 (info), 5 (rv), 3 (title), 1 (top_ll); slot 0 is kept here instead.
        super(bindingComponent, root, 0,
                (android.widget.ImageView)bindings[2],
                (android.widget.TextView)bindings[4],
                (androidx.recyclerview.widget.RecyclerView)bindings[5],
                (android.widget.TextView)bindings[3],
                (android.widget.LinearLayout)bindings[1]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set so requestRebind() never runs on a half-built binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed; the result is false for every id.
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
        // Any id is reported as handled and no value is kept.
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
        sViewsWithIds.put(R.id.top_ll, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
}
