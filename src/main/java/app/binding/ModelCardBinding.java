/*
 * Binds a model card, a CardView root with four id'd views, reusing HistoryItemBinding's fields.
 * mapBindings fills a five-slot array, and the constructor casts slots 1 to 4 into the base fields
 * and keeps slot 0 itself. After construction the dirty flag is 0x1 until executeBindings clears
 * it, and all three flag methods use the instance lock.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class ModelCardBinding extends HistoryItemBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.model, 3);
        sViewsWithIds.put(R.id.kk_icon, 4);
    }

    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ModelCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots, indices 0 to 4, which mapBindings fills by walking the inflated tree from
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ModelCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows HistoryItemBinding: iconView gets slot 4 (kk_icon) and progressIcon gets
        // slot 2 (progress).
        super(bindingComponent, root, 0
            , (com.galmevo.base.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the CardView's plain tag after mapping, and setRootTag then ties root to this
        // binding.
        this.mboundView0.setTag(null);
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
        // This is nonzero after construction because invalidateAll() sets 0x1. It stays true until
        // executeBindings() runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no fields are observed and this always reports no change.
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
