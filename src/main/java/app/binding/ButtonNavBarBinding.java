/*
 * Declares a data-binding holder with one button and one nav bar, both assigned once by the
 * protected constructor that a subclass calls with views from its inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;

public abstract class ButtonNavBarBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final NavBar navBar;
    protected ButtonNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , NavBar navBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.navBar = navBar;
    }
}
