/*
 * Binds a page with a nav bar and a logout button. mapBindings fills a three-slot array: slots 1
 * and 2 go to ButtonNavBarBinding, and slot 0, the RelativeLayout root, is kept here.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * Nothing is bound, so a rebind only clears the flag.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class LogoutBinding extends ButtonNavBarBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.logout, 2);
    }

    /**
     * Starts nonzero, so hasPendingBindings() reports pending work. The constructor's
     * invalidateAll() sets it to 0x1, and only executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LogoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots hold the root at 0, nav_bar at 1 and logout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LogoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 2) comes before the nav bar (slot 1), matching ButtonNavBarBinding's
        // parameter order, and a wrong view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.galmevo.base.view.NavBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings rather than running it now.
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
