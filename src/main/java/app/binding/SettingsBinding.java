package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;

/**
 * Base for the settings binding. Its field root is a RelativeLayout separate from the root view
 * given to the superclass.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * The root.
   */
  @NonNull
  public final RelativeLayout root;
  /**
   * The button.
   */
  @NonNull
  public final Button button;
  /**
   * The nav bar.
   */
  @NonNull
  public final NavBar navBar;
  /**
   * The content layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;
  /**
   * The list layout.
   */
  @NonNull
  public final RelativeLayout listLayout;
  /**
   * The empty layout.
   */
  @NonNull
  public final RelativeLayout emptyLayout;
  /**
   * The sheet layout.
   */
  @NonNull
  public final RelativeLayout sheetLayout;
  /**
   * The extra layout.
   */
  @NonNull
  public final RelativeLayout extraLayout;
  /**
   * The title.
   */
  @NonNull
  public final TextView title;
  /**
   * The footer.
   */
  @NonNull
  public final RelativeLayout footer;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param rootView a {@link View} object
   * @param localFieldCount a int
   * @param root a {@link RelativeLayout} object
   * @param button a {@link Button} object
   * @param navBar a {@link NavBar} object
   * @param contentLayout a {@link RelativeLayout} object
   * @param listLayout a {@link RelativeLayout} object
   * @param emptyLayout a {@link RelativeLayout} object
   * @param sheetLayout a {@link RelativeLayout} object
   * @param extraLayout a {@link RelativeLayout} object
   * @param title a {@link TextView} object
   * @param footer a {@link RelativeLayout} object
   */
  protected SettingsBinding(Object bindingComponent, View rootView, int localFieldCount,
      RelativeLayout root, Button button, NavBar navBar, RelativeLayout contentLayout,
      RelativeLayout listLayout, RelativeLayout emptyLayout, RelativeLayout sheetLayout,
      RelativeLayout extraLayout, TextView title, RelativeLayout footer) {
    // The parameter is named rootView so it doesn't shadow the root field. rootView goes to the
    // superclass, and root is stored as a field.
    super(bindingComponent, rootView, localFieldCount);
    // Ten final fields, each set once here in parameter order.
    this.root = root;
    this.button = button;
    this.navBar = navBar;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.emptyLayout = emptyLayout;
    this.sheetLayout = sheetLayout;
    this.extraLayout = extraLayout;
    this.title = title;
    this.footer = footer;
  }
}
