/*
 * Binds a small layout with an icon and a title text that is inflated directly into a caller's
 * parent, making that parent the binding's root. inflate checks the parent, inflates into it and
 * binds the parent; bind needs both children present below whatever root it is given.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailCouponListDialogCouponTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivCouponIcon;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  private RestaurantDetailCouponListDialogCouponTitleLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivCouponIcon, @NonNull AppCompatTextView tvCouponTitle) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailCouponListDialogCouponTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent is caught here with a named
    // exception instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching overload: the views become children of parent, and the returned parent is ignored
    // because bind is given parent directly.
    inflater.inflate(R.layout.restaurant_detail_coupon_list_dialog_coupon_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogCouponTitleLayoutBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_coupon_icon is absent, id still holds its value, the title is never searched, and the
    // message names the icon.
    missingId: {
      id = R.id.iv_coupon_icon;
      GlideImageViewCompat ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      return new RestaurantDetailCouponListDialogCouponTitleLayoutBinding(rootView, ivCouponIcon,
          tvCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
