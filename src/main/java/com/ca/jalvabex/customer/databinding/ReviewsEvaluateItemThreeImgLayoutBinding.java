/*
 * Binds a three-image review item layout: a LinearLayout with an image card plus info, other-info
 * and product cards, under the same ids that the normal-image binding uses. inflate creates the
 * layout and passes its root to bind. bind finds the four cards in order and throws a
 * NullPointerException naming the first missing id. The only type difference from the normal-image
 * binding is EvaluateItemThreeImageCard for image_layout.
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

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemThreeImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateOtherInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateProductCard;

public final class ReviewsEvaluateItemThreeImgLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under image_layout, the same id the normal-image binding uses, but typed as the
   * three-image card here. A view of another type under that id fails with a ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final EvaluateItemThreeImageCard imageLayout;

  @NonNull
  public final ReviewsEvaluateInfoCard infoCardLayout;

  @NonNull
  public final ReviewsEvaluateOtherInfoCard otherInfoCardLayout;

  @NonNull
  public final ReviewsEvaluateProductCard productCardLayout;

  private ReviewsEvaluateItemThreeImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluateItemThreeImageCard imageLayout,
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
  public static ReviewsEvaluateItemThreeImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsEvaluateItemThreeImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the root rather than the parent. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.reviews_evaluate_item_three_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEvaluateItemThreeImgLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block leaves id at the first card that could not be found and goes
    // straight to the throw.
    missingId: {
      id = R.id.image_layout;
      EvaluateItemThreeImageCard imageLayout = ViewBindings.findChildViewById(rootView, id);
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

      return new ReviewsEvaluateItemThreeImgLayoutBinding((LinearLayout) rootView, imageLayout,
          infoCardLayout, otherInfoCardLayout, productCardLayout);
    }
    // For example, if image_layout is missing, the first lookup fails at once, and image_layout is
    // reported even if other cards are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
