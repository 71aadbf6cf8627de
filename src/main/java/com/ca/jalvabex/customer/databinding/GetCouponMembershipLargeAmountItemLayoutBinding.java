/*
 * Inflates or wraps the large-amount coupon item layout, whose root is a StreamerView, and exposes
 * its five required child views as final fields. Both inflate overloads end in bind. bind looks up
 * each view by id in a fixed order and either returns a fully populated binding or throws on the
 * first id it cannot find, so a binding is never partly filled.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class GetCouponMembershipLargeAmountItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * StreamerView.
   */
  @NonNull
  private final StreamerView rootView;

  @NonNull
  public final AppCompatImageView ivCouponLine;

  @NonNull
  public final AppCompatImageView ivLargeDenominationCouponIcon;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCouponReceive;

  @NonNull
  public final View vCouponShade;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private GetCouponMembershipLargeAmountItemLayoutBinding(@NonNull StreamerView rootView,
      @NonNull AppCompatImageView ivCouponLine,
      @NonNull AppCompatImageView ivLargeDenominationCouponIcon,
      @NonNull AppCompatTextView tvCouponName, @NonNull AppCompatTextView tvCouponReceive,
      @NonNull View vCouponShade) {
    this.rootView = rootView;
    this.ivCouponLine = ivCouponLine;
    this.ivLargeDenominationCouponIcon = ivLargeDenominationCouponIcon;
    this.tvCouponName = tvCouponName;
    this.tvCouponReceive = tvCouponReceive;
    this.vCouponShade = vCouponShade;
  }

  @Override
  @NonNull
  public StreamerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCouponMembershipLargeAmountItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so parent only supplies layout params, then adds
   * the root itself when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static GetCouponMembershipLargeAmountItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_coupon_membership_large_amount_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required id is absent, and ClassCastException from the
   * root cast when rootView is not a StreamerView.
   */
  @NonNull
  public static GetCouponMembershipLargeAmountItemLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for; for example, if the first two views are found but tv_coupon_name is not, the message
    // names tv_coupon_name.
    missingId: {
      id = R.id.iv_coupon_line;
      AppCompatImageView ivCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLine == null) {
        break missingId;
      }

      id = R.id.iv_large_denomination_coupon_icon;
      AppCompatImageView ivLargeDenominationCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeDenominationCouponIcon == null) {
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

      id = R.id.v_coupon_shade;
      View vCouponShade = ViewBindings.findChildViewById(rootView, id);
      if (vCouponShade == null) {
        break missingId;
      }

      return new GetCouponMembershipLargeAmountItemLayoutBinding((StreamerView) rootView, ivCouponLine,
          ivLargeDenominationCouponIcon, tvCouponName, tvCouponReceive, vCouponShade);
    }
    // The resource name is resolved only on the failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
