package app.binding;

import android.view.View;

import com.milu.avatar.ai.creator.android.cn.R;

public class CreateModelBinding extends CreateModelBaseBinding {

    /**
     * Slots 1 to 7 are the mapped views. Slot 0 is the RelativeLayout root, which is kept in
     * mboundView0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.model_ll, 4);
        sViewsWithIds.put(R.id.model_image, 5);
        sViewsWithIds.put(R.id.model_name, 6);
        sViewsWithIds.put(R.id.create, 7);
    }

    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CreateModelBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is slot 0 plus the seven mapped slots; bindings[7] is the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CreateModelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in CreateModelBaseBinding's parameter order, not slot order: banner is slot 2
        // and create is slot 7. A mismatched cast throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.Button) bindings[7]
            , (com.galrozo.meelu.preview.banner.CircleIndicator) bindings[3]
            , (com.galmevo.base.view.RoundImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.galmevo.base.view.NavBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Writes here, and reads and writes in hasPendingBindings() and executeBindings(), share
        // this instance lock, so all three see one value.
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
