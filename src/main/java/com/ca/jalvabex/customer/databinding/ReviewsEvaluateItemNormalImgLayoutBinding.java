/*
 * Wraps a review item layout: a LinearLayout holding four custom cards, namely an image card, an
 * info card, an other-info card and a product card. inflate creates the layout and passes its root
 * to bind. bind finds the four cards by id in that order, then either builds the binding or throws
 * a NullPointerException naming the first absent id, so the public fields are never null once an
 * instance exists.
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

import com.ca.jalvabex.android.restaurant.evaluate.common.views.EvaluateItemNormalImageCard;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateOtherInfoCard;
import com.ca.jalvabex.customer.app.evaluate.card.ReviewsEvaluateProductCard;

public final class ReviewsEvaluateItemNormalImgLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvaluateItemNormalImageCard imageLayout;

  @NonNull
  public final ReviewsEvaluateInfoCard infoCardLayout;

  @NonNull
  public final ReviewsEvaluateOtherInfoCard otherInfoCardLayout;

  @NonNull
  public final ReviewsEvaluateProductCard productCardLayout;

  private ReviewsEvaluateItemNormalImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluateItemNormalImageCard imageLayout,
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
  public static ReviewsEvaluateItemNormalImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsEvaluateItemNormalImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the new root rather than the parent;
    // parent still supplies the LayoutParams. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.reviews_evaluate_item_normal_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEvaluateItemNormalImgLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break here leaves id at the view that was not
    // found.
    missingId: {
      id = R.id.image_layout;
      EvaluateItemNormalImageCard imageLayout = ViewBindings.findChildViewById(rootView, id);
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

      return new ReviewsEvaluateItemNormalImgLayoutBinding((LinearLayout) rootView, imageLayout,
          infoCardLayout, otherInfoCardLayout, productCardLayout);
    }
    // For example, if only other_info_card_layout is missing, the first two lookups succeed and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
