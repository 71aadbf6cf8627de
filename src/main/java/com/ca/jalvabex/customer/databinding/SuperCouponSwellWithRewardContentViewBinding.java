/*
 * Binds a content layout that holds a route image and two custom card views, a left card and a
 * reward right card. inflate attaches the layout into a required parent and binds through that
 * parent; bind looks up the three children by id and returns a binding only when all exist,
 * otherwise it throws naming the first missing id. The card fields give callers direct access to
 * the custom card widgets inside.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card.SuperCouponSwellLeftCardView;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card.SuperCouponSwellRewardRightCardView;

public final class SuperCouponSwellWithRewardContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivSwellRoute;

  @NonNull
  public final SuperCouponSwellLeftCardView swellLeftCardView;

  /**
   * Held as the reward right card class, so the view with id swell_right_card_view must be of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final SuperCouponSwellRewardRightCardView swellRightCardView;

  private SuperCouponSwellWithRewardContentViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivSwellRoute,
      @NonNull SuperCouponSwellLeftCardView swellLeftCardView,
      @NonNull SuperCouponSwellRewardRightCardView swellRightCardView) {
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
  public static SuperCouponSwellWithRewardContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent is required because the layout is attached into it and the parent is then the
    // view searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated content, so the parent is passed on
    // to bind.
    inflater.inflate(R.layout.super_coupon_swell_with_reward_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwellWithRewardContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run route image, left card, right card; if both card ids are absent, the error names
    // swell_left_card_view.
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
      SuperCouponSwellRewardRightCardView swellRightCardView = ViewBindings.findChildViewById(rootView, id);
      if (swellRightCardView == null) {
        break missingId;
      }

      return new SuperCouponSwellWithRewardContentViewBinding(rootView, ivSwellRoute,
          swellLeftCardView, swellRightCardView);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
