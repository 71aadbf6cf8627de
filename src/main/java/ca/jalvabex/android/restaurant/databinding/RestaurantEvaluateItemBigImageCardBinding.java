/*
 * Wraps restaurant_evaluate_item_big_image_card, a LinearLayout root holding one image view
 * exposed as ivEvaluateImg. Callers either inflate, which passes the new root to bind, or bind an
 * existing root directly.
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

public final class RestaurantEvaluateItemBigImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivEvaluateImg;

  private RestaurantEvaluateItemBigImageCardBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivEvaluateImg) {
    this.rootView = rootView;
    this.ivEvaluateImg = ivEvaluateImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateItemBigImageCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateItemBigImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Adding is done below so the binding's root
    // stays the inflated LinearLayout, and a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.restaurant_evaluate_item_big_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateItemBigImageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_evaluate_img;
      // A null result means no view with this id was found under rootView. That sends control to
      // the error path with id still set to R.id.iv_evaluate_img.
      GlideImageViewCompat ivEvaluateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImg == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException before any binding
      // exists.
      return new RestaurantEvaluateItemBigImageCardBinding((LinearLayout) rootView, ivEvaluateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
