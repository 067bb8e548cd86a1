package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the main content binding, with nine final view fields that are each set once.
 */
public abstract class MainContentBinding extends ViewDataBinding {
  /**
   * The coin.
   */
  @NonNull
  public final TextView coin;
  /**
   * The fragment container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;
  /**
   * The pro.
   */
  @NonNull
  public final LinearLayout pro;
  /**
   * The score.
   */
  @NonNull
  public final LinearLayout score;
  /**
   * The setting.
   */
  @NonNull
  public final ImageView setting;
  /**
   * The tab layout.
   */
  @NonNull
  public final TabLayout tabLayout;
  /**
   * The title.
   */
  @NonNull
  public final TextView title;
  /**
   * The topbar.
   */
  @NonNull
  public final LinearLayout topbar;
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
   * @param coin a {@link TextView} object
   * @param fragmentContainer a {@link FrameLayout} object
   * @param pro a {@link LinearLayout} object
   * @param score a {@link LinearLayout} object
   * @param setting a {@link ImageView} object
   * @param tabLayout a {@link TabLayout} object
   * @param title a {@link TextView} object
   * @param topbar a {@link LinearLayout} object
   * @param viewPager a {@link ViewPager2} object
   */
  protected MainContentBinding(Object bindingComponent, View root, int localFieldCount,
      TextView coin, FrameLayout fragmentContainer, LinearLayout pro, LinearLayout score,
      ImageView setting, TabLayout tabLayout, TextView title, LinearLayout topbar,
      ViewPager2 viewPager) {
    // The parameters are alphabetical, not in slot order. MainContentBindingImpl passes slots 6,
    // 9, 8, 5, 7, 2, 4, 3 and 1, in that order.
    super(bindingComponent, root, localFieldCount);
    this.coin = coin;
    this.fragmentContainer = fragmentContainer;
    this.pro = pro;
    this.score = score;
    this.setting = setting;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topbar = topbar;
    this.viewPager = viewPager;
  }
}
