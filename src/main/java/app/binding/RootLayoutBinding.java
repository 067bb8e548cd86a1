package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing only a container LinearLayout, which is set once in the constructor.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
  /**
   * The container.
   */
  @NonNull
  public final LinearLayout container;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param root a {@link View} object
   * @param localFieldCount a int
   * @param container a {@link LinearLayout} object
   */
  protected RootLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
