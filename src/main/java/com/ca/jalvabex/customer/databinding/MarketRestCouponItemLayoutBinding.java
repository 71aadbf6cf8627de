/*
 * Binds market_rest_coupon_item_layout to a holder with its ConstraintLayout root, one ImageView
 * and two TextViews. Callers either inflate a fresh view, optionally adding it to a parent, or
 * hand an existing view to bind. Both paths end in bind, which resolves each id in a fixed order
 * and fails on the first absent one, so a built holder never carries a null view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class MarketRestCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponLine;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponReceive;

  private MarketRestCouponItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponLine, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponReceive) {
    this.rootView = rootView;
    this.ivCouponLine = ivCouponLine;
    this.tvCouponName = tvCouponName;
    this.tvCouponReceive = tvCouponReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only after inflation, through addView; a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.market_rest_coupon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestCouponItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run iv_coupon_line, tv_coupon_name, tv_coupon_receive; if the last two are both
    // absent the message names only tv_coupon_name, because the block is left at the first null.
    missingId: {
      id = R.id.iv_coupon_line;
      ImageView ivCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLine == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive;
      TextView tvCouponReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceive == null) {
        break missingId;
      }

      return new MarketRestCouponItemLayoutBinding((ConstraintLayout) rootView, ivCouponLine,
          tvCouponName, tvCouponReceive);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; an id
    // unknown to the resources would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
