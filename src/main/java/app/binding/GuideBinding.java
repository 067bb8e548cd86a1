package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base for the guide screen binding. Both view fields are final and set once from the views the
 * subclass passes in.
 */
public abstract class GuideBinding extends ViewDataBinding {
  /**
   * The skip.
   */
  @NonNull
  public final TextView skip;
  /**
   * The view pager.
   */
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param root a {@link View} object
   * @param localFieldCount a int
   * @param skip a {@link TextView} object
   * @param viewPager a {@link ViewPager2} object
   */
  protected GuideBinding(Object bindingComponent, View root, int localFieldCount,
      TextView skip, ViewPager2 viewPager) {
    super(bindingComponent, root, localFieldCount);
    // GuideBindingImpl supplies skip from slot 2 and viewPager from slot 1.
    this.skip = skip;
    this.viewPager = viewPager;
  }
}
