/*
 * Binds the membership suggest-coupon display layout, exposing its icon text view and suggestion
 * text view alongside the LinearLayoutCompat root. The inflate overloads inflate the layout and
 * hand the root to bind, which resolves both children by id. Children are checked in a fixed
 * order, and the first missing one stops the binding with an exception.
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

public final class OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatIconTextView ivCouponIcon;

  @NonNull
  public final AppCompatTextView tvSuggestCoupon;

  private OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatIconTextView ivCouponIcon,
      @NonNull AppCompatTextView tvSuggestCoupon) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvSuggestCoupon = tvSuggestCoupon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its layout_ attributes produce no layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_create_coupon_card_membership_suggest_coupon_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_coupon_icon;
      // Only views under rootView are searched. A null result means the layout has no view with
      // this id, which sends control to the error path below.
      AppCompatIconTextView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_suggest_coupon;
      AppCompatTextView tvSuggestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestCoupon == null) {
        break missingId;
      }

      return new OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding((LinearLayoutCompat) rootView,
          ivCouponIcon, tvSuggestCoupon);
    }
    // After a break, id still holds the failed lookup. For example, if iv_coupon_icon is present
    // but tv_suggest_coupon is not, the message names tv_suggest_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
