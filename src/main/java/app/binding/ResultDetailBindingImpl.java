/*
 * Builds the result-screen binding from an inflated root. mapBindings fills a 17-slot array by
 * view id, the private constructor casts each slot to its field type and passes them on, and then
 * the root is tagged and a first rebind is scheduled. setVariable accepts any id without storing
 * the value, and onFieldChange never asks for a rebind. executeBindings does nothing except clear
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Slot 0 is the root RelativeLayout. The sixteen mapped ids fill slots 1 to 16.
 */
public class ResultDetailBindingImpl extends ResultDetailBinding  {

    /**
     * Maps view ids to slots, and each slot is used once. If a view's class does not match its
     * cast in the constructor, that cast throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.show_ll, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.share, 5);
        // d1 and d2, slots 6 and 7, become titleText and subtitleText.
        sViewsWithIds.put(R.id.d1, 6);
        sViewsWithIds.put(R.id.d2, 7);
        // r4k, slot 8, becomes leftPanel. save, slot 14, becomes rightPanel.
        sViewsWithIds.put(R.id.r4k, 8);
        sViewsWithIds.put(R.id.icon1, 9);
        sViewsWithIds.put(R.id.mark_4k, 10);
        sViewsWithIds.put(R.id.download, 11);
        sViewsWithIds.put(R.id.icon2, 12);
        sViewsWithIds.put(R.id.mark_down, 13);
        sViewsWithIds.put(R.id.save, 14);
        sViewsWithIds.put(R.id.icon3, 15);
        sViewsWithIds.put(R.id.download_progress, 16);
    }
    /**
     * The root has no field in ResultDetailBinding, so this class keeps it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ResultDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ResultDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ResultDetailBinding's parameter order, not slot order. For example,
        // downloadProgress is the last slot, 16, but is passed fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.galmevo.base.view.NavBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // mapBindings puts the root view in slot 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carried, so it is left untagged.
        this.rootLayout.setTag(null);
        // Stores this binding on root, so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs after all fields are set, because requestRebind may later call executeBindings.
        invalidateAll();
    }

    // marks the binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // dirtyFlags is only touched under this object's lock. Only bit 0 is set here.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    /**
     * True from construction, when the initializer sets every bit and invalidateAll then sets bit
     * 0, until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true reports every variable id as handled, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false tells the framework no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is cleared; no view is updated.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
