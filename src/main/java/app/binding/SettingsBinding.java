package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.NavBar;

/**
 * Base for the settings binding.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * The contact-us row.
   */
  @NonNull
  public final RelativeLayout contactUsLayout;
  /**
   * The logout button.
   */
  @NonNull
  public final Button logoutButton;
  /**
   * The nav bar.
   */
  @NonNull
  public final NavBar navBar;
  /**
   * The privacy policy row.
   */
  @NonNull
  public final RelativeLayout privacyLayout;
  /**
   * The rate-us row.
   */
  @NonNull
  public final RelativeLayout rateUsLayout;
  /**
   * The restore-purchases row.
   */
  @NonNull
  public final RelativeLayout restoreLayout;
  /**
   * The terms-of-use row.
   */
  @NonNull
  public final RelativeLayout termsOfUseLayout;
  /**
   * The unregister row.
   */
  @NonNull
  public final RelativeLayout unregLayout;
  /**
   * The version text.
   */
  @NonNull
  public final TextView versionText;
  /**
   * The version row.
   */
  @NonNull
  public final RelativeLayout versionLayout;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param rootView a {@link View} object
   * @param localFieldCount a int
   * @param contactUsLayout a {@link RelativeLayout} object
   * @param logoutButton a {@link Button} object
   * @param navBar a {@link NavBar} object
   * @param privacyLayout a {@link RelativeLayout} object
   * @param rateUsLayout a {@link RelativeLayout} object
   * @param restoreLayout a {@link RelativeLayout} object
   * @param termsOfUseLayout a {@link RelativeLayout} object
   * @param unregLayout a {@link RelativeLayout} object
   * @param versionText a {@link TextView} object
   * @param versionLayout a {@link RelativeLayout} object
   */
  protected SettingsBinding(Object bindingComponent, View rootView, int localFieldCount,
      RelativeLayout contactUsLayout, Button logoutButton, NavBar navBar, RelativeLayout privacyLayout,
      RelativeLayout rateUsLayout, RelativeLayout restoreLayout, RelativeLayout termsOfUseLayout,
      RelativeLayout unregLayout, TextView versionText, RelativeLayout versionLayout) {
    super(bindingComponent, rootView, localFieldCount);
    // Ten final fields, each set once here in parameter order.
    this.contactUsLayout = contactUsLayout;
    this.logoutButton = logoutButton;
    this.navBar = navBar;
    this.privacyLayout = privacyLayout;
    this.rateUsLayout = rateUsLayout;
    this.restoreLayout = restoreLayout;
    this.termsOfUseLayout = termsOfUseLayout;
    this.unregLayout = unregLayout;
    this.versionText = versionText;
    this.versionLayout = versionLayout;
  }
}
