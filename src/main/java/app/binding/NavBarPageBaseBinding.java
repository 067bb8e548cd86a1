/*
 * Base binding for pages that expose only a nav bar view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;

/**
 * Holds a single final NavBar, set once by the constructor.
 */
public abstract class NavBarPageBaseBinding extends ViewDataBinding {
    @NonNull
    public final NavBar navBar;
    /**
     * bindingComponent, root and the field count go straight to ViewDataBinding.
     */
    protected NavBarPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NavBar navBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
    }
}
