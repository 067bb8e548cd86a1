/*
 * Fills ModelTrainBinding from an inflated tree whose root is a LinearLayout. mapBindings() puts
 * the tagged root in slot 0 and the ten ID-mapped views in slots 1 to 10; the private constructor
 * casts them into the base fields and keeps the root in a private field. A dirty flag shared by
 * invalidateAll(), hasPendingBindings() and executeBindings() records whether a pass is due; the
 * pass sets no views and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevo.base.view.NavBar;
import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

public class ModelTrainBindingImpl extends ModelTrainBinding  {

    /**
     * Each view ID maps to its slot in the bindings array. Slot 0 is left for the root, so the
     * highest slot, 10, sets the array size of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.pose_rv, 2);
        sViewsWithIds.put(R.id.train_container, 3);
        sViewsWithIds.put(R.id.model_cv, 4);
        sViewsWithIds.put(R.id.model_image, 5);
        sViewsWithIds.put(R.id.model_desc, 6);
        sViewsWithIds.put(R.id.success_rl, 7);
        sViewsWithIds.put(R.id.status_icon, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.create, 10);
    }
            @NonNull
        private final LinearLayout rootLayout;
    
        public ModelTrainBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ModelTrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear shuffled.
        // For example, R.id.create maps to slot 10, which becomes createButton, and R.id.message
        // maps to 9, which becomes messageText.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (TextView) bindings[9]
            , (CardView) bindings[4]
            , (TextView) bindings[6]
            , (RoundImageView) bindings[5]
            , (NavBar) bindings[1]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[3]
            );
                this.rootLayout = (LinearLayout) bindings[0];
                this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings() returns true until executeBindings() clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int id, Object bindingVariable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
