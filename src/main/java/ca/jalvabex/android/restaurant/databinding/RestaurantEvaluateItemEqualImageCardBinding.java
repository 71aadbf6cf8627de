/*
 * Wraps restaurant_evaluate_item_equal_image_card, a LinearLayout root holding a left and a right
 * image view. inflate creates the tree and forwards its root to bind. bind resolves the left image
 * first, then the right, and builds the binding only when both exist.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class RestaurantEvaluateItemEqualImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivEvaluateImgLeft;

  @NonNull
  public final GlideImageViewCompat ivEvaluateImgRight;

  private RestaurantEvaluateItemEqualImageCardBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivEvaluateImgLeft,
      @NonNull GlideImageViewCompat ivEvaluateImgRight) {
    this.rootView = rootView;
    this.ivEvaluateImgLeft = ivEvaluateImgLeft;
    this.ivEvaluateImgRight = ivEvaluateImgRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateItemEqualImageCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateItemEqualImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the inflated root as the value passed to bind, because
    // inflating with attach set to true would return parent instead. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_evaluate_item_equal_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateItemEqualImageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for the error: if both images are missing, only iv_evaluate_img_left is
      // reported, because the block exits at the first failure.
      id = R.id.iv_evaluate_img_left;
      GlideImageViewCompat ivEvaluateImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImgLeft == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_img_right;
      GlideImageViewCompat ivEvaluateImgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImgRight == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new RestaurantEvaluateItemEqualImageCardBinding((LinearLayout) rootView,
          ivEvaluateImgLeft, ivEvaluateImgRight);
    }
    // This is reached only through a break, so id names the image that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
