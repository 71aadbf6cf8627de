/*
 * Binds a layout that is inflated directly into a caller-supplied parent, holding an
 * AppCompatImageView, a SuperCouponSwellLeftCardView and a SuperCouponSwellRightCardView. The
 * binding's root is the parent itself. inflate adds the layout's views to the parent, then calls
 * bind on the parent. bind finds the three children by id in a fixed order and throws on the first
 * one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card.SuperCouponSwellLeftCardView;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card.SuperCouponSwellRightCardView;

public final class SuperCouponSwellContentViewBinding implements ViewBinding {
  /**
   * This is the container the layout was inflated into, so it can also hold other children besides
   * the three bound views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivSwellRoute;

  @NonNull
  public final SuperCouponSwellLeftCardView swellLeftCardView;

  @NonNull
  public final SuperCouponSwellRightCardView swellRightCardView;

  private SuperCouponSwellContentViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivSwellRoute,
      @NonNull SuperCouponSwellLeftCardView swellLeftCardView,
      @NonNull SuperCouponSwellRightCardView swellRightCardView) {
    this.rootView = rootView;
    this.ivSwellRoute = ivSwellRoute;
    this.swellLeftCardView = swellLeftCardView;
    this.swellRightCardView = swellRightCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwellContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views without a container, so it is rejected here
    // with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.super_coupon_swell_content_view, parent);
    // bind searches from parent, whose children now include the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwellContentViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_swell_route;
      AppCompatImageView ivSwellRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivSwellRoute == null) {
        break missingId;
      }

      id = R.id.swell_left_card_view;
      SuperCouponSwellLeftCardView swellLeftCardView = ViewBindings.findChildViewById(rootView, id);
      if (swellLeftCardView == null) {
        break missingId;
      }

      id = R.id.swell_right_card_view;
      SuperCouponSwellRightCardView swellRightCardView = ViewBindings.findChildViewById(rootView, id);
      if (swellRightCardView == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any container type is accepted as the
      // root.
      return new SuperCouponSwellContentViewBinding(rootView, ivSwellRoute, swellLeftCardView,
          swellRightCardView);
    }
    // Reached only on a break, with id set to the first missing view. For example, a missing left
    // card leaves id as R.id.swell_left_card_view, and the right card is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
