/*
 * Builds the binding for an item_model_ing row. The public constructor gathers the views by id
 * into an array, and the private one casts each slot into its base-class field, tags the root and
 * marks the binding dirty. executeBindings writes no view values and only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class ModelIngItemBinding extends ModelIngItemBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, is set to 1 by invalidateAll() and cleared to 0 by executeBindings().
     * hasPendingBindings() is true unless it is 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public ModelIngItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 for the root and 1 to 4 for the ids in sViewsWithIds. Null means
        // there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ModelIngItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: background is slot 4 (R.id.border), image is 1,
        // title is 3 (R.id.model) and statusIcon is 2.
        super(bindingComponent, root, 0, (android.view.View)bindings[4],
                (com.galmevo.base.view.RoundImageView)bindings[1],
                (android.widget.TextView)bindings[3],
                (android.widget.ImageView)bindings[2]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which later clears it through executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed with a count of 0, so every call returns false.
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
        // Accepts any id, stores nothing and reports success.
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
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.model, 3);
        sViewsWithIds.put(R.id.border, 4);
    }
}
