/*
 * Builds the binding for an item_model row. The public constructor gathers the views by id into an
 * array, and the private one casts each slot to its base-class field, tags the root and marks the
 * binding dirty. executeBindings sets no view values and only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class ModelItemBinding extends ModelItemBaseBinding{

    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 at construction, 1 after invalidateAll(), and 0 after executeBindings().
     * hasPendingBindings() is true for anything but 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public ModelItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 for the root and 1 to 4 for the ids in sViewsWithIds, with no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ModelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base: background is 4 (R.id.border), image is 1, title
        // is 2 (R.id.num) and statusIcon is 3.
        super(bindingComponent, root, 0, (android.view.View)bindings[4],
                (com.galmevo.base.view.RoundImageView)bindings[1],
                (androidx.appcompat.widget.AppCompatTextView)bindings[2],
                (android.widget.ImageView)bindings[3]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // Clears the root's tag so setRootTag can store this binding there.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which clears it again through executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this is false for every id.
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
        // Accepts any id without storing the value.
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
        sViewsWithIds.put(R.id.num, 2);
        sViewsWithIds.put(R.id.status_icon, 3);
        sViewsWithIds.put(R.id.border, 4);
    }
}
