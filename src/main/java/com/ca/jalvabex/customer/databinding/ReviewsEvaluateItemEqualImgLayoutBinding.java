/*
 * Binds the four card views of reviews_evaluate_item_equal_img_layout. The ids and field names are
 * the same as in ReviewsEvaluateItemBigImgLayoutBinding, but imageLayout is typed
 * EvaluateItemEqualImageCard. Inflation always returns the layout's own LinearLayout root and
 * attaches it to a parent only on request. bind resolves the children in a fixed order and builds
 * the instance, or stops at the first missing child with a NullPointerException naming its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemEqualImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateOtherInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateProductCard;

public final class ReviewsEvaluateItemEqualImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvaluateItemEqualImageCard imageLayout;

  @NonNull
  public final ReviewsEvaluateInfoCard infoCardLayout;

  @NonNull
  public final ReviewsEvaluateOtherInfoCard otherInfoCardLayout;

  @NonNull
  public final ReviewsEvaluateProductCard productCardLayout;

  private ReviewsEvaluateItemEqualImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluateItemEqualImageCard imageLayout,
      @NonNull ReviewsEvaluateInfoCard infoCardLayout,
      @NonNull ReviewsEvaluateOtherInfoCard otherInfoCardLayout,
      @NonNull ReviewsEvaluateProductCard productCardLayout) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.infoCardLayout = infoCardLayout;
    this.otherInfoCardLayout = otherInfoCardLayout;
    this.productCardLayout = productCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsEvaluateItemEqualImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsEvaluateItemEqualImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root, not parent, is what gets bound; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.reviews_evaluate_item_equal_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEvaluateItemEqualImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view. For example, if
    // image_layout is absent, the block exits at once with id equal to R.id.image_layout, and none
    // of the three other cards is searched.
    missingId: {
      id = R.id.image_layout;
      // A view with id image_layout that is not an EvaluateItemEqualImageCard is not reported as
      // missing; the assignment fails with a ClassCastException instead.
      EvaluateItemEqualImageCard imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info_card_layout;
      ReviewsEvaluateInfoCard infoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoCardLayout == null) {
        break missingId;
      }

      id = R.id.other_info_card_layout;
      ReviewsEvaluateOtherInfoCard otherInfoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoCardLayout == null) {
        break missingId;
      }

      id = R.id.product_card_layout;
      ReviewsEvaluateProductCard productCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCardLayout == null) {
        break missingId;
      }

      // Reached only when all four cards exist; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ReviewsEvaluateItemEqualImgLayoutBinding((LinearLayout) rootView, imageLayout,
          infoCardLayout, otherInfoCardLayout, productCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
