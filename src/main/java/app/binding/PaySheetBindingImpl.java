/*
 * Builds the concrete binding for the pay sheet. The public constructor collects the views by id
 * into a six-slot array, and the private one casts each slot to the type PaySheetBinding expects,
 * clears a tag and stores this binding on the root. A dirty flag only records whether a rebind is
 * pending, since executeBindings writes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class PaySheetBindingImpl extends PaySheetBinding{

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, and invalidateAll() sets it to 1. executeBindings() resets it to 0, and
     * hasPendingBindings() reports true for any nonzero value.
     */
    private long mDirtyFlags = -1L;


    public PaySheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Slot 0 is the root and slots 1 to 5 hold the ids listed in sViewsWithIds; null means
        // there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PaySheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The arguments after 0 follow PaySheetBinding's order: slot 2 (close, ImageView), 5
        // (contact_us), 3 (pay, Button), 4 (pay_agree), 1 (sheet, LinearLayout), and 0, the root,
        // also as a LinearLayout.
        super(bindingComponent, root, 0, (android.widget.ImageView)bindings[2], (android.widget.TextView)bindings[5], (android.widget.Button)bindings[3], (android.widget.TextView)bindings[4], (android.widget.LinearLayout)bindings[1], (android.widget.LinearLayout)bindings[0]);
        // contactLayout is a superclass field, assigned by the super call above, so it is already
        // set here.
        this.contactLayout.setTag(null);
        setRootTag(root);
        // This runs last so every view field is assigned before requestRebind() is reached.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed with a local field count of 0, so every call returns false.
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
        sViewsWithIds.put(R.id.sheet, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.pay, 3);
        sViewsWithIds.put(R.id.pay_agree, 4);
        sViewsWithIds.put(R.id.contact_us, 5);
    }
}
