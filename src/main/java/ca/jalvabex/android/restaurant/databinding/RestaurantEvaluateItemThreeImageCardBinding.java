/*
 * Wraps restaurant_evaluate_item_three_image_card, a LinearLayout root with three image views: one
 * on the left and a top and bottom pair on the right. The inflate overloads build the tree and
 * pass its root to bind. bind checks the left, right-bottom and right-top images in that order and
 * builds the binding only if all three are present.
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

public final class RestaurantEvaluateItemThreeImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivEvaluateImgLeft;

  @NonNull
  public final GlideImageViewCompat ivEvaluateImgRightBottom;

  @NonNull
  public final GlideImageViewCompat ivEvaluateImgRightTop;

  private RestaurantEvaluateItemThreeImageCardBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivEvaluateImgLeft,
      @NonNull GlideImageViewCompat ivEvaluateImgRightBottom,
      @NonNull GlideImageViewCompat ivEvaluateImgRightTop) {
    this.rootView = rootView;
    this.ivEvaluateImgLeft = ivEvaluateImgLeft;
    this.ivEvaluateImgRightBottom = ivEvaluateImgRightBottom;
    this.ivEvaluateImgRightTop = ivEvaluateImgRightTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateItemThreeImageCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateItemThreeImageCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, must reach bind, so attaching is done by hand afterwards. A
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.restaurant_evaluate_item_three_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateItemThreeImageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when the block breaks it holds the id of the
      // first image not found. For example, if the right-top image is missing and the other two
      // are present, the message reports iv_evaluate_img_right_top.
      id = R.id.iv_evaluate_img_left;
      GlideImageViewCompat ivEvaluateImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImgLeft == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_img_right_bottom;
      GlideImageViewCompat ivEvaluateImgRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImgRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_img_right_top;
      GlideImageViewCompat ivEvaluateImgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImgRightTop == null) {
        break missingId;
      }

      // The two right-hand images share one type, so swapping these two arguments would still
      // compile but put each view in the other's field.
      return new RestaurantEvaluateItemThreeImageCardBinding((LinearLayout) rootView,
          ivEvaluateImgLeft, ivEvaluateImgRightBottom, ivEvaluateImgRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
