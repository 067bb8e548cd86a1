/*
 * Builds the binding for a video play screen whose root is a LinearLayout. The public constructor
 * collects the views by id into an eight-slot array, and the private one casts each slot into its
 * base-class field, tags the root and marks the binding dirty. executeBindings sets no view values
 * and only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

public class VideoPlayBinding extends VideoPlayBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by invalidateAll() and to 0 by executeBindings(). hasPendingBindings() reports
     * whether it is nonzero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;


    public VideoPlayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 7 are the ids in sViewsWithIds; null means there are
        // no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base: agreeText is 7, createButton is 6, navBar is 1,
        // playButton is 5 (R.id.play), t1Text is 2, videoDefaultImage is 4 and videoView is 3.
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[7],
                (android.widget.Button)bindings[6],
                (com.galmevo.base.view.NavBar)bindings[1],
                (android.widget.ImageView)bindings[5],
                (android.widget.TextView)bindings[2],
                (android.widget.ImageView)bindings[4],
                (com.galrozo.meelu.view.FullVideoView)bindings[3]);
        this.mRootLayout = (android.widget.LinearLayout)bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it for lookup.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned so requestRebind() sees a complete binding.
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
        // Reports any id as handled and keeps no value.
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
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.t1, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.video_default_image, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.create, 6);
        sViewsWithIds.put(R.id.agree, 7);
    }
}
