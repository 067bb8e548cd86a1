/*
 * Fills WebViewBinding from an inflated tree with a RelativeLayout root. mapBindings() returns
 * four slots: the root in slot 0 and the nav bar, web view and progress bar in slots 1 to 3 from
 * the ID map. The base constructor takes them as nav bar, progress bar, web view, so slots 3 and 2
 * are read in reverse of the map order. The dirty flag only records whether a pass is due; a pass
 * clears it and sets no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;
import com.milu.avatar.ai.creator.android.cn.R;

public class WebViewBindingImpl extends WebViewBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
            @NonNull
        private final RelativeLayout rootLayout;
    
        public WebViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NavBar) bindings[1]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[2]
            );
                this.rootLayout = (RelativeLayout) bindings[0];
                // Clears the root's layout tag after mapping; setRootTag() then records this
                // binding on the root.
                this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings() returns true until executeBindings() resets the flags.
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

    @Override
    public boolean setVariable(int id, Object bindingVariable)  {
        // Accepts any id and drops the value.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
