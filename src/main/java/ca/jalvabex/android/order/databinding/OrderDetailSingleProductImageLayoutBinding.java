/*
 * Wraps a layout that consists of a single GlideImageViewCompat, so the binding has no child
 * fields. Only its root is exposed through getRoot().
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class OrderDetailSingleProductImageLayoutBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  private OrderDetailSingleProductImageLayoutBinding(@NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailSingleProductImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailSingleProductImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here, so root is always the image view itself.
    View root = inflater.inflate(R.layout.order_detail_single_product_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailSingleProductImageLayoutBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this check alone rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a GlideImageViewCompat; any other view throws ClassCastException.
    return new OrderDetailSingleProductImageLayoutBinding((GlideImageViewCompat) rootView);
  }
}
