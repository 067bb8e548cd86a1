/*
 * Declares a data-binding holder for a nav bar, a progress bar and a web view, each final and
 * assigned once by the protected constructor a subclass calls.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final com.galmevo.base.view.NavBar navBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galmevo.base.view.NavBar navBar
        , ProgressBar progressBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
