/*
 * Fills NavBarBinding from an inflated tree. mapBindings() returns two slots; the private
 * constructor hands the nav bar to the base constructor and keeps the root in its own field.
 * invalidateAll(), hasPendingBindings() and executeBindings() share the dirty flag, and each reads
 * or writes it under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;
import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Binding for a RelativeLayout root with one nav bar in slot 1. There are no variables, so
 * setVariable() ignores whatever is set.
 */
public class NavBarBindingImpl extends NavBarBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_bar, 1);
    }
            @NonNull
        private final RelativeLayout rootLayout;
    
        public NavBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NavBar) bindings[1]
            );
                this.rootLayout = (RelativeLayout) bindings[0];
                // Clears the layout tag the root carried for mapping; setRootTag() then records
                // this binding on the root.
                this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the requested pass reaches executeBindings(), which takes the
        // lock itself to clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings() resets the flags to zero.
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
