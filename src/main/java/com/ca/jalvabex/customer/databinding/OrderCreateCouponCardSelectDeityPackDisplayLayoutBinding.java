/*
 * Binds the select-deity-pack display layout: a LinearLayoutCompat root with an image view and a
 * coupon-price text view. The inflate overloads inflate the layout, optionally attach it, and call
 * bind. bind finds the image view and then the text view by id, returning a binding only when both
 * exist and otherwise throwing with the missing id's name.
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

public final class OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Non-null for any returned binding, because bind exits with an exception before construction if
   * this view is not found.
   */
  @NonNull
  public final AppCompatImageView ivDeityPackIcon;

  @NonNull
  public final AppCompatTextView tvDeityPackCouponPrice;

  private OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivDeityPackIcon,
      @NonNull AppCompatTextView tvDeityPackCouponPrice) {
    this.rootView = rootView;
    this.ivDeityPackIcon = ivDeityPackIcon;
    this.tvDeityPackCouponPrice = tvDeityPackCouponPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added below only when asked. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_create_coupon_card_select_deity_pack_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // id outlives the labeled block so that the error code can tell which of the two lookups
    // failed.
    missingId: {
      id = R.id.iv_deity_pack_icon;
      AppCompatImageView ivDeityPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeityPackIcon == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_coupon_price;
      AppCompatTextView tvDeityPackCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackCouponPrice == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, so the root is cast and wrapped together
      // with the two found children.
      return new OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding((LinearLayoutCompat) rootView,
          ivDeityPackIcon, tvDeityPackCouponPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
