/*
 * Binds the membership super coupon item layout: a StreamerView root with an icon, a line image,
 * name and receive text views, a ConstraintLayout container and a shade view. inflate builds the
 * tree with the parent only supplying layout params and optionally attaches it. bind then resolves
 * each required id in order before building the immutable binding.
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

public final class GetMembershipSuperCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final StreamerView rootView;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatImageView ivCouponLine;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCouponReceive;

  /**
   * The nested ConstraintLayout container; bind requires it like every other field.
   */
  @NonNull
  public final ConstraintLayout vCoupon;

  @NonNull
  public final View vCouponShade;

  private GetMembershipSuperCouponItemLayoutBinding(@NonNull StreamerView rootView,
      @NonNull AppCompatImageView ivCouponIcon, @NonNull AppCompatImageView ivCouponLine,
      @NonNull AppCompatTextView tvCouponName, @NonNull AppCompatTextView tvCouponReceive,
      @NonNull ConstraintLayout vCoupon, @NonNull View vCouponShade) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.ivCouponLine = ivCouponLine;
    this.tvCouponName = tvCouponName;
    this.tvCouponReceive = tvCouponReceive;
    this.vCoupon = vCoupon;
    this.vCouponShade = vCouponShade;
  }

  @Override
  @NonNull
  public StreamerView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so no parent-based layout params are created and nothing is
   * attached.
   */
  @NonNull
  public static GetMembershipSuperCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetMembershipSuperCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.get_membership_super_coupon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetMembershipSuperCouponItemLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Fields are looked up in declaration order, and a null result breaks with id still set. So a
    // layout missing both v_coupon and v_coupon_shade reports v_coupon, because it is checked
    // first.
    missingId: {
      id = R.id.iv_coupon_icon;
      AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_line;
      AppCompatImageView ivCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLine == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive;
      AppCompatTextView tvCouponReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceive == null) {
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

      // Reached only if all six views exist; the root must be a StreamerView or the cast throws.
      return new GetMembershipSuperCouponItemLayoutBinding((StreamerView) rootView, ivCouponIcon,
          ivCouponLine, tvCouponName, tvCouponReceive, vCoupon, vCouponShade);
    }
    // NullPointerException is thrown here as the signal that the layout lacks a required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
