/*
 * Binds the photo sheet layout's image, sheet and two buttons to PhotoSheetBinding's fields. The
 * five-slot array from mapBindings is cast slot by slot into the superclass constructor. After
 * that, the root's tag is cleared, the binding is attached to the root and a first rebind is
 * scheduled. executeBindings only zeroes the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Slot 0 is the root ConstraintLayout. Slots 1 to 4 come from the id map.
 */
public class PhotoSheetBindingImpl extends PhotoSheetBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.sheet, 2);
        sViewsWithIds.put(R.id.take_photo, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PhotoSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the four id'd slots plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PhotoSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows PhotoSheetBinding's parameters: cancel from slot 4 comes first and
        // takePhoto from slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.galmevo.base.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flag trace: the field starts at all ones, invalidateAll sets it to 1, and
        // executeBindings sets it to 0. hasPendingBindings returns false only once the flag is 0.
        invalidateAll();
    }

    // marks the binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
