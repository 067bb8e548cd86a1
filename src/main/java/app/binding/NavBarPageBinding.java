/*
 * Binds a page whose only id'd view is a nav bar. mapBindings fills a two-slot array: slot 1 goes
 * to NavBarPageBaseBinding, and slot 0, the RelativeLayout root, stays here. The dirty flag starts
 * nonzero, is set to 0x1 by invalidateAll and is cleared by executeBindings, all under the
 * instance lock.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class NavBarPageBinding extends NavBarPageBaseBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
    }

    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NavBarPageBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots hold the root at 0 and nav_bar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private NavBarPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view with id nav_bar that is not a NavBar throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.galmevo.base.view.NavBar) bindings[1]
            );
        // NavBarPageBaseBinding has no field for the root, so the root is kept here and its tag
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later, which only clears the flag since nothing
        // is bound.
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
        // Every id is accepted, and the value is not stored.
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
            // After this, hasPendingBindings() returns false until invalidateAll() sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
