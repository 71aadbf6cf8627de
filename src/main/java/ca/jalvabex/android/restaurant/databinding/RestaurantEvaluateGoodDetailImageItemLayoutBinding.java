/*
 * Wraps a layout whose only view is a GlideImageViewCompat root, so there is nothing to look up by
 * ID and getRoot returns the image view itself.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class RestaurantEvaluateGoodDetailImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  private RestaurantEvaluateGoodDetailImageItemLayoutBinding(
      @NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateGoodDetailImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateGoodDetailImageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when parent is given; addView below attaches only when
    // attachToParent is true and then needs parent non-null.
    View root = inflater.inflate(R.layout.restaurant_evaluate_good_detail_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateGoodDetailImageItemLayoutBinding bind(@NonNull View rootView) {
    // Null input fails with a NullPointerException naming rootView; a root of any other type fails
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantEvaluateGoodDetailImageItemLayoutBinding((GlideImageViewCompat) rootView);
  }
}
