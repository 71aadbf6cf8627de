/*
 * Wraps the membership select-coupon display layout in an object that holds its root
 * LinearLayoutCompat and two required children: a text view and an icon text view. Callers get an
 * instance either by inflating the layout with an inflate overload or by passing an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and throws if
 * either one is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set only after bind has found this view under the root, so it is never null on a constructed
   * binding.
   */
  @NonNull
  public final AppCompatTextView ivVipCouponPrice;

  @NonNull
  public final AppCompatIconTextView ivVipLabel;

  private OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView ivVipCouponPrice,
      @NonNull AppCompatIconTextView ivVipLabel) {
    this.rootView = rootView;
    this.ivVipCouponPrice = ivVipCouponPrice;
    this.ivVipLabel = ivVipLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves the
    // attaching to the next step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_create_coupon_card_membership_select_coupon_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup returned null. If both views are missing, only iv_vip_coupon_price is reported,
    // because it is checked first.
    missingId: {
      id = R.id.iv_vip_coupon_price;
      AppCompatTextView ivVipCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCouponPrice == null) {
        break missingId;
      }

      id = R.id.iv_vip_label;
      AppCompatIconTextView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      return new OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding((LinearLayoutCompat) rootView,
          ivVipCouponPrice, ivVipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
