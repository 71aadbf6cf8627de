/*
 * Binds market_rest_coupon_member_item_layout to a holder with its ConstraintLayout root, two
 * ImageViews and two TextViews, one more image than the plain coupon item. Inflation, with or
 * without a parent, feeds the new view to bind. bind checks four ids in turn and either returns a
 * holder whose every field is non-null or throws naming the first id it could not find.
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

public final class MarketRestCouponMemberItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final ImageView ivCouponLine;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponReceive;

  private MarketRestCouponMemberItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponIcon, @NonNull ImageView ivCouponLine,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponReceive) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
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
  public static MarketRestCouponMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestCouponMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards; the inflater itself never
    // attaches. A true flag with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.market_rest_coupon_member_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestCouponMemberItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order is iv_coupon_icon, iv_coupon_line, tv_coupon_name, tv_coupon_receive; for example a
    // layout lacking only tv_coupon_receive passes three lookups and then throws with that id's
    // name.
    missingId: {
      id = R.id.iv_coupon_icon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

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

      // Reached only once all four lookups returned non-null; the cast requires a ConstraintLayout
      // root or throws ClassCastException.
      return new MarketRestCouponMemberItemLayoutBinding((ConstraintLayout) rootView, ivCouponIcon,
          ivCouponLine, tvCouponName, tvCouponReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
