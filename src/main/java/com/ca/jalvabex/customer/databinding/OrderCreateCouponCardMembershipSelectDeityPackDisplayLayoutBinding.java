/*
 * Binds the membership select-deity-pack display layout: a LinearLayoutCompat root with a required
 * image view and a required text view. The inflate overloads inflate the layout and optionally
 * attach it to a parent, then pass the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when both are present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivVipDeityPackIcon;

  @NonNull
  public final AppCompatTextView tvVipCouponPrice;

  private OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivVipDeityPackIcon,
      @NonNull AppCompatTextView tvVipCouponPrice) {
    this.rootView = rootView;
    this.ivVipDeityPackIcon = ivVipDeityPackIcon;
    this.tvVipCouponPrice = tvVipCouponPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment happens explicitly below, so a
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_create_coupon_card_membership_select_deity_pack_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. This lets the code after the block name that exact resource.
    missingId: {
      id = R.id.iv_vip_deity_pack_icon;
      AppCompatImageView ivVipDeityPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDeityPackIcon == null) {
        break missingId;
      }

      id = R.id.tv_vip_coupon_price;
      AppCompatTextView tvVipCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCouponPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayoutCompat,
      // for example a root inflated from a different layout.
      return new OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding((LinearLayoutCompat) rootView,
          ivVipDeityPackIcon, tvVipCouponPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
