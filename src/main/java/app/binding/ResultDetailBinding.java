package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galmevo.base.view.NavBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Base for the result screen binding, with sixteen final view fields. Several field names differ
 * from the view ids that fill them.
 */
public abstract class ResultDetailBinding extends ViewDataBinding {
  /**
   * The title text.
   */
  @NonNull
  public final AppCompatTextView titleText;
  /**
   * The subtitle text.
   */
  @NonNull
  public final AppCompatTextView subtitleText;
  /**
   * The download.
   */
  @NonNull
  public final ConstraintLayout downloadLayout;
  /**
   * The download progress.
   */
  @NonNull
  public final ProgressBar downloadProgress;
  /**
   * The icon 1.
   */
  @NonNull
  public final ImageView icon1;
  /**
   * The icon 2.
   */
  @NonNull
  public final ImageView icon2;
  /**
   * The icon 3.
   */
  @NonNull
  public final ImageView icon3;
  /**
   * The mark 4k.
   */
  @NonNull
  public final LinearLayout markLayout;
  /**
   * The mark down.
   */
  @NonNull
  public final LinearLayout markDownLayout;
  /**
   * The nav bar.
   */
  @NonNull
  public final NavBar navBar;
  /**
   * The r 4 k.
   */
  @NonNull
  public final ConstraintLayout leftPanel;
  /**
   * The save.
   */
  @NonNull
  public final ConstraintLayout rightPanel;
  /**
   * The share.
   */
  @NonNull
  public final RelativeLayout shareLayout;
  /**
   * The show ll.
   */
  @NonNull
  public final LinearLayout showLayout;
  /**
   * The tab layout.
   */
  @NonNull
  public final TabLayout tabLayout;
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
   * @param titleText a {@link AppCompatTextView} object
   * @param subtitleText a {@link AppCompatTextView} object
   * @param downloadLayout a {@link ConstraintLayout} object
   * @param downloadProgress a {@link ProgressBar} object
   * @param icon1 a {@link ImageView} object
   * @param icon2 a {@link ImageView} object
   * @param icon3 a {@link ImageView} object
   * @param markLayout a {@link LinearLayout} object
   * @param markDownLayout a {@link LinearLayout} object
   * @param navBar a {@link NavBar} object
   * @param leftPanel a {@link ConstraintLayout} object
   * @param rightPanel a {@link ConstraintLayout} object
   * @param shareLayout a {@link RelativeLayout} object
   * @param showLayout a {@link LinearLayout} object
   * @param tabLayout a {@link TabLayout} object
   * @param viewPager a {@link ViewPager2} object
   */
  protected ResultDetailBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      ConstraintLayout downloadLayout, ProgressBar downloadProgress, ImageView icon1,
      ImageView icon2, ImageView icon3, LinearLayout markLayout, LinearLayout markDownLayout,
      NavBar navBar, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      RelativeLayout shareLayout, LinearLayout showLayout, TabLayout tabLayout,
      ViewPager2 viewPager) {
    // ResultDetailBindingImpl fills these in order from slots 6, 7, 11, 16, 9, 12, 15, 10, 13,
    // 1, 8, 14, 5, 2, 4 and 3.
    super(bindingComponent, root, localFieldCount);
    // titleText and subtitleText come from ids d1 and d2.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // downloadLayout comes from id download, and downloadProgress from download_progress.
    this.downloadLayout = downloadLayout;
    this.downloadProgress = downloadProgress;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    // markLayout comes from id mark_4k, and markDownLayout from mark_down.
    this.markLayout = markLayout;
    this.markDownLayout = markDownLayout;
    this.navBar = navBar;
    // leftPanel comes from id r4k, and rightPanel from save.
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    // shareLayout comes from id share, and showLayout from show_ll.
    this.shareLayout = shareLayout;
    this.showLayout = showLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
