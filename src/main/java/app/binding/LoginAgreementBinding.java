/*
 * Binds the login agreement layout. mapBindings fills a five-slot array with the root and four
 * id'd views, the constructor casts them into LoginSheetBinding's fields, and invalidateAll marks
 * the binding dirty. The dirty flag is read and written only under the instance lock. A rebind
 * only clears it, since there are no variables or observed fields.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class LoginAgreementBinding extends LoginSheetBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.login, 2);
        sViewsWithIds.put(R.id.agree_checkbox, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    private long mDirtyFlags = -1;

    public LoginAgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LoginAgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in LoginSheetBinding's parameter order: slot 3 (agree_checkbox) as CheckBox,
        // slot 2 (login) and slot 0 (the root) as LinearLayout, and slots 4 (message) and 1
        // (title) as TextView.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // buttonLayout is a base-class field already set by super(), and its plain tag is cleared
        // before setRootTag links root to this binding.
        this.buttonLayout.setTag(null);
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
