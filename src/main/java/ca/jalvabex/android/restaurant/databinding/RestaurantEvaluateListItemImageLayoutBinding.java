/*
 * Wraps restaurant_evaluate_list_item_image_layout, whose root is itself a GlideImageView, so the
 * binding's root and ivEvaluateImg are the same object. bind does no id lookup and so has no
 * missing-child error path.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageView;

public final class RestaurantEvaluateListItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final GlideImageView rootView;

  @NonNull
  public final GlideImageView ivEvaluateImg;

  private RestaurantEvaluateListItemImageLayoutBinding(@NonNull GlideImageView rootView,
      @NonNull GlideImageView ivEvaluateImg) {
    this.rootView = rootView;
    this.ivEvaluateImg = ivEvaluateImg;
  }

  @Override
  @NonNull
  public GlideImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateListItemImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateListItemImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the image view itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_evaluate_list_item_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateListItemImageLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the image view.
    if (rootView == null) {
      // The annotation is not enforced at run time, so a null is rejected here by name.
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a GlideImageView. Both
    // fields then hold this one reference.
    GlideImageView ivEvaluateImg = (GlideImageView) rootView;

    return new RestaurantEvaluateListItemImageLayoutBinding((GlideImageView) rootView,
        ivEvaluateImg);
  }
}
