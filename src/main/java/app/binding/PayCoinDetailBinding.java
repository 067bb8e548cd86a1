/*
 * Binds the coin purchase sheet. mapBindings gathers the root and six id'd views (sheet, close,
 * coin_rv, pay, pay_agree, contact_us) into a seven-slot array. The constructor casts them into
 * PayCoinSheetBinding's fields, with the root becoming contactLayout. invalidateAll then marks the
 * binding dirty. The flag is guarded by the instance lock, and a rebind only clears it.
 */
package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class PayCoinDetailBinding extends PayCoinSheetBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sheet, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.coin_rv, 3);
        sViewsWithIds.put(R.id.pay, 4);
        sViewsWithIds.put(R.id.pay_agree, 5);
        sViewsWithIds.put(R.id.contact_us, 6);
    }

    private long mDirtyFlags = -1;

    public PayCoinDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, indices 0 to 6, because the count must exceed the largest index in
        // sViewsWithIds, here 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PayCoinDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows PayCoinSheetBinding: sheetImage gets slot 2 (close), contactText gets slot 6,
        // coinLayout gets slot 1, and contactLayout gets slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // contactLayout is the root (slot 0), so this clears the root's plain tag, and setRootTag
        // then links root to this binding.
        this.contactLayout.setTag(null);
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
        // Every id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing is reported as changed.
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
