package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;
import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Base for the item_template layout binding, with an avatar and a name.
 */
public abstract class TemplateItemBinding extends ViewDataBinding {
  /**
   * The avatar.
   */
  @NonNull
  public final RoundImageView avatar;
  /**
   * The name.
   */
  @NonNull
  public final TextView name;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param root a {@link View} object
   * @param localFieldCount a int
   * @param avatar a {@link RoundImageView} object
   * @param name a {@link TextView} object
   */
  protected TemplateItemBinding(Object bindingComponent, View root, int localFieldCount,
      RoundImageView avatar, TextView name) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.name = name;
  }

  /**
   * Creates a new {@link TemplateItemBinding} instance by inflating item_template.xml.
   *
   * @param inflater a {@link LayoutInflater} object
   * @param root a {@link ViewGroup} object
   * @param attachToRoot a boolean
   * @return the TemplateItemBinding created instance
   */
  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged, together with DataBindingUtil's default
    // component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a new {@link TemplateItemBinding} instance by inflating item_template.xml for internal
   * use.
   *
   * @param inflater a {@link LayoutInflater} object
   * @param root a {@link ViewGroup} object
   * @param attachToRoot a boolean
   * @param component a {@link Object} object
   * @return the TemplateItemBinding created instance
   */
  @Deprecated
  @NonNull
  public static TemplateItemBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Unlike the item_res_tab and item_tab helpers, this one forwards the caller's parent and
    // attachToRoot. It throws ClassCastException if item_template yields another binding
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }
}
