package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmevo.base.view.RoundImageView;

/**
 * Base for the photo sheet binding. The four final view fields are set once and never reassigned.
 */
public abstract class PhotoSheetBinding extends ViewDataBinding {
  /**
   * The cancel.
   */
  @NonNull
  public final Button cancel;
  /**
   * The image.
   */
  @NonNull
  public final RoundImageView image;
  /**
   * The sheet.
   */
  @NonNull
  public final LinearLayout sheet;
  /**
   * The take photo.
   */
  @NonNull
  public final Button takePhoto;
  /**
   * Constructor.
   *
   * @param bindingComponent a {@link Object} object
   * @param root a {@link View} object
   * @param localFieldCount a int
   * @param cancel a {@link Button} object
   * @param image a {@link RoundImageView} object
   * @param sheet a {@link LinearLayout} object
   * @param takePhoto a {@link Button} object
   */
  protected PhotoSheetBinding(Object bindingComponent, View root, int localFieldCount,
      Button cancel, RoundImageView image, LinearLayout sheet, Button takePhoto) {
    // PhotoSheetBindingImpl passes cancel, image, sheet and takePhoto from slots 4, 1, 2 and 3.
    // The parameter order here fixes the order it must use.
    super(bindingComponent, root, localFieldCount);
    this.cancel = cancel;
    this.image = image;
    this.sheet = sheet;
    this.takePhoto = takePhoto;
  }
}
