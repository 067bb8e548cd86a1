/*
 * Binds the model sheet with score and coin areas. mapBindings gathers the root and five id'd
 * views into a six-slot array, and the constructor casts them into ModelSheetBinding's fields,
 * using the root as coinLayout. invalidateAll then marks the binding dirty. mDirtyFlags is shared
 * under the instance lock with hasPendingBindings and executeBindings, and a rebind only clears
 * it.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class ModelSheetScoreBinding extends ModelSheetBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.model_rv, 2);
        sViewsWithIds.put(R.id.create, 3);
        sViewsWithIds.put(R.id.score, 4);
        sViewsWithIds.put(R.id.coin, 5);
    }

    private long mDirtyFlags = -1;

    public ModelSheetScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots hold the root at 0 and title, model_rv, create, score and coin at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ModelSheetScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ModelSheetBinding's parameter order. coinText receives slot 5 (coin),
        // titleView receives slot 1 (title), and coinLayout receives slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // coinLayout holds the root view, so this clears the root's plain tag before setRootTag
        // links root to this binding.
        this.coinLayout.setTag(null);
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
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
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
