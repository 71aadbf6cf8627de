/*
 * Binds a voucher coupon item layout whose root is a StreamerView. The inflate overloads build the
 * view tree and pass it to bind, which finds six required children by ID and gives them, with the
 * root, to the private constructor. A binding is created only when every child is found. If a
 * child is missing, bind throws before any object exists, so callers never receive a partly filled
 * binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class GetVoucherCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final StreamerView rootView;

  @NonNull
  public final AppCompatImageView ivVoucherCouponIcon;

  @NonNull
  public final AppCompatImageView ivVoucherCouponLine;

  @NonNull
  public final AppCompatTextView tvVoucherCouponName;

  @NonNull
  public final AppCompatTextView tvVoucherCouponReceive;

  @NonNull
  public final ConstraintLayout vCoupon;

  @NonNull
  public final View vCouponShade;

  private GetVoucherCouponItemLayoutBinding(@NonNull StreamerView rootView,
      @NonNull AppCompatImageView ivVoucherCouponIcon,
      @NonNull AppCompatImageView ivVoucherCouponLine,
      @NonNull AppCompatTextView tvVoucherCouponName,
      @NonNull AppCompatTextView tvVoucherCouponReceive,
      @NonNull ConstraintLayout vCoupon, @NonNull View vCouponShade) {
    this.rootView = rootView;
    this.ivVoucherCouponIcon = ivVoucherCouponIcon;
    this.ivVoucherCouponLine = ivVoucherCouponLine;
    this.tvVoucherCouponName = tvVoucherCouponName;
    this.tvVoucherCouponReceive = tvVoucherCouponReceive;
    this.vCoupon = vCoupon;
    this.vCouponShade = vCouponShade;
  }

  @Override
  @NonNull
  public StreamerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetVoucherCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetVoucherCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a given parent only supplies layout
    // params. Attaching happens below, which means bind always receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.get_voucher_coupon_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetVoucherCouponItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block early skips the return and falls through to the error path, with
    // id still naming the lookup that failed. For example, if the icon, the line and both text
    // views resolve but v_coupon does not, id holds R.id.v_coupon, and the message names that
    // resource.
    missingId: {
      id = R.id.iv_voucher_coupon_icon;
      AppCompatImageView ivVoucherCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherCouponIcon == null) {
        break missingId;
      }

      id = R.id.iv_voucher_coupon_line;
      AppCompatImageView ivVoucherCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherCouponLine == null) {
        break missingId;
      }

      id = R.id.tv_voucher_coupon_name;
      AppCompatTextView tvVoucherCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCouponName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_coupon_receive;
      AppCompatTextView tvVoucherCouponReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCouponReceive == null) {
        break missingId;
      }

      id = R.id.v_coupon;
      ConstraintLayout vCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vCoupon == null) {
        break missingId;
      }

      id = R.id.v_coupon_shade;
      View vCouponShade = ViewBindings.findChildViewById(rootView, id);
      if (vCouponShade == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve. A root that is not a StreamerView
      // fails here with a ClassCastException rather than the missing-view error.
      return new GetVoucherCouponItemLayoutBinding((StreamerView) rootView, ivVoucherCouponIcon,
          ivVoucherCouponLine, tvVoucherCouponName, tvVoucherCouponReceive, vCoupon, vCouponShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
