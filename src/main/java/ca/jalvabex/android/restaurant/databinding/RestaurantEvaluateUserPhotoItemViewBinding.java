/*
 * Wraps the user photo item layout, whose root is itself the image view, so binding is just a null
 * check and a cast with no child lookups.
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

public final class RestaurantEvaluateUserPhotoItemViewBinding implements ViewBinding {
  /**
   * The inflated root itself, held with its concrete image type so getRoot returns it without a
   * cast at the call site.
   */
  @NonNull
  private final GlideImageViewCompat rootView;

  private RestaurantEvaluateUserPhotoItemViewBinding(@NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateUserPhotoItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and any layout params that depend on a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateUserPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attachment done by addView below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_evaluate_user_photo_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateUserPhotoItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a GlideImageViewCompat.
    return new RestaurantEvaluateUserPhotoItemViewBinding((GlideImageViewCompat) rootView);
  }
}
