/*
 * Binds a layout without data binding. bind() finds the LinearLayout with R.id.reload under the
 * given root and holds both in final fields. If that view is absent, bind() throws a
 * NullPointerException naming the resource; a root that is not a LinearLayout fails the cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.milu.avatar.ai.creator.android.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ReloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reloadLayout;

  private ReloadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reloadLayout) {
    this.rootView = rootView;
    this.reloadLayout = reloadLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadBinding bind(@NonNull View rootView) {
    LinearLayout reloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reload);
    if (reloadLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.reload);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReloadBinding((LinearLayout) rootView, reloadLayout);
  }
}
