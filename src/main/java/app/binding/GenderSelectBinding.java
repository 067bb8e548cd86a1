/*
 * Binds the gender sheet layout. mapBindings collects the root and three id'd views into a
 * four-slot array, the constructor casts them into GenderSheetBinding's fields, and invalidateAll
 * marks the binding dirty. The root itself becomes the base class's rootLayout, so no separate
 * root field is kept here.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class GenderSelectBinding extends GenderSheetBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.male_ll, 2);
        sViewsWithIds.put(R.id.female_ll, 3);
    }

    private long mDirtyFlags = -1;

    public GenderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GenderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows GenderSheetBinding: femaleLayout takes slot 3 (female_ll), maleLayout slot
        // 2 (male_ll), rootLayout slot 0 (the root) and titleText slot 1 (title).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // This runs after super() has stored rootLayout, so the field already holds the root view
        // whose plain tag is cleared before setRootTag links root to this binding.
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
        // Every id is accepted and the value is dropped.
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
