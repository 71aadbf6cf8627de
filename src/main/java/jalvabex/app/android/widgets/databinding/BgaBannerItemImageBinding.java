/*
 * Wraps a layout whose root is itself the only bound view, an ImageView, so bind does no child
 * lookups; inflate builds bga_banner_item_image and passes the result straight to bind.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvabex.app.android.widgets.R;

public final class BgaBannerItemImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BgaBannerItemImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaBannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaBannerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bga_banner_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaBannerItemImageBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so a null root is rejected with the parameter name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new BgaBannerItemImageBinding((ImageView) rootView);
  }
}
