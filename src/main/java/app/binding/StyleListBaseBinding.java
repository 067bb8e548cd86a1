/*
 * Holds a create button row, a SmartRefreshLayout, a RecyclerView of styles and a subtitle as
 * final public fields, set once by a subclass that has found them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StyleListBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout createLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView styleList;
    @NonNull
    public final TextView subTitle;

    protected StyleListBaseBinding(Object component, View root, int localFieldCount,
                                   LinearLayout createLayout, SmartRefreshLayout refreshLayout,
                                   RecyclerView styleList, TextView subTitle) {
        // The superclass is built first, and then the four views are stored for good.
        super(component, root, localFieldCount);
        this.createLayout = createLayout;
        this.refreshLayout = refreshLayout;
        this.styleList = styleList;
        this.subTitle = subTitle;
    }

}
