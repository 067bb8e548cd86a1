/*
 * Builds the binding for an item_page_image entry. The public constructor maps the views by id
 * into an array, and the private one casts the slots into the base fields, tags the root and marks
 * everything dirty. executeBindings touches no views and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class PageImageBinding extends PageImageBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by invalidateAll() and to 0 by executeBindings(). hasPendingBindings() returns
     * true while it is nonzero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public PageImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0, and image, kk_icon and progress at 1 to 3, which is
        // already the order the base constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PageImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.galmevo.base.view.RoundImageView)bindings[1],
                (android.widget.ImageView)bindings[2],
                (android.widget.ProgressBar)bindings[3]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // Clearing the root's tag lets setRootTag store this binding on it for later lookup.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the fields are set before requestRebind() is reached.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this returns false for every
        // field.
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
        // Reports every id as handled and keeps no value.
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
        sViewsWithIds.put(R.id.kk_icon, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
}
