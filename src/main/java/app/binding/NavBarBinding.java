/*
 * Declares a data-binding holder with a single nav bar view, assigned once by the protected
 * constructor that a subclass calls.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NavBarBinding extends ViewDataBinding {
    @NonNull
    public final com.galmevo.base.view.NavBar navBar;
    protected NavBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galmevo.base.view.NavBar navBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
    }
}
