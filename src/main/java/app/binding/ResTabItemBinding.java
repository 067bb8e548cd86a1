package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Base for the item_res_tab layout binding, holding a border view and an image.
 */
public abstract class ResTabItemBinding extends ViewDataBinding {
  /**
   * The border.
   */
  @NonNull
  public final View border;
  /**
   * The image.
   */
  @NonNull
  public final RoundImageView image;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param root a {@link View} object
   * @param localFieldCount a int
   * @param border a {@link View} object
   * @param image a {@link RoundImageView} object
   */
  protected ResTabItemBinding(Object bindingComponent, View root, int localFieldCount, View border,
      RoundImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.border = border;
    this.image = image;
  }

  /**
   * Creates a new {@link ResTabItemBinding} instance by inflating item_res_tab.xml.
   *
   * @param inflater a {@link LayoutInflater} object
   * @return the ResTabItemBinding created instance
   */
  @NonNull
  public static ResTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil. No parent view is given.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a new {@link ResTabItemBinding} instance by inflating item_res_tab.xml for internal use.
   *
   * @param inflater a {@link LayoutInflater} object
   * @param component a {@link Object} object
   * @return the ResTabItemBinding created instance
   */
  @Deprecated
  @NonNull
  public static ResTabItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflated with a null parent and attachToRoot false. It throws ClassCastException if
    // item_res_tab does not yield a ResTabItemBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_res_tab, null, false, component);
  }
}
