/*
 * Binds the tab item layout, whose root is itself the ImageView passed to TabItemBinding as icon.
 * With no id map, mapBindings fills a one-slot array that holds only the root. The constructor
 * clears the root's tag, attaches the binding to it and schedules a rebind that just zeroes the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TabItemBindingImpl extends TabItemBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings gets no ids and fills only slot 0 with the root.
        sViewsWithIds = null;
    }

    public TabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private TabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // icon is the root view here, so this clears the tag on the same view that setRootTag then
        // uses to record the binding.
        this.icon.setTag(null);
        setRootTag(root);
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
