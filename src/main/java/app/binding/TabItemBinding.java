package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Base for the item_tab layout binding, holding only an icon.
 */
public abstract class TabItemBinding extends ViewDataBinding {
  /**
   * The icon.
   */
  @NonNull
  public final ImageView icon;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param root a {@link View} object
   * @param localFieldCount a int
   * @param icon a {@link ImageView} object
   */
  protected TabItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
  }

  /**
   * Creates a new {@link TabItemBinding} instance by inflating item_tab.xml.
   *
   * @param inflater a {@link LayoutInflater} object
   * @return the TabItemBinding created instance
   */
  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component. No parent view is given.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a new {@link TabItemBinding} instance by inflating item_tab.xml for internal use.
   *
   * @param inflater a {@link LayoutInflater} object
   * @param component a {@link Object} object
   * @return the TabItemBinding created instance
   */
  @Deprecated
  @NonNull
  public static TabItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and attachToRoot false. It throws ClassCastException if
    // item_tab yields another binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tab, null, false, component);
  }
}
