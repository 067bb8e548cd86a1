/*
 * Fills SettingsBinding from an inflated tree with a RelativeLayout root. mapBindings() puts the
 * tagged root in slot 0 and ten ID-mapped views in slots 1 to 10; the private constructor casts
 * them into the base constructor's arguments and keeps the root privately. invalidateAll(),
 * hasPendingBindings() and executeBindings() share a dirty flag; a pass sets no views and only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;
import com.milu.avatar.ai.creator.android.cn.R;

public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * These slot numbers must match the indexes the constructor reads below. Slot 0 stays free for
     * the root, which gives 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.terms_of_use, 2);
        sViewsWithIds.put(R.id.privacy, 3);
        sViewsWithIds.put(R.id.contact_us, 4);
        sViewsWithIds.put(R.id.version_rl, 5);
        sViewsWithIds.put(R.id.version, 6);
        sViewsWithIds.put(R.id.unreg, 7);
        sViewsWithIds.put(R.id.rate_us, 8);
        sViewsWithIds.put(R.id.restore, 9);
        sViewsWithIds.put(R.id.logout, 10);
    }
            @NonNull
        private final RelativeLayout rootLayout;
    
        public SettingsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, not slot order: the first is slot 4
        // (R.id.contact_us) and the second is slot 10 (R.id.logout), the only view cast to Button.
        // Every other view except the nav bar and the version text view is a RelativeLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (Button) bindings[10]
            , (NavBar) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[5]
            );
                this.rootLayout = (RelativeLayout) bindings[0];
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
