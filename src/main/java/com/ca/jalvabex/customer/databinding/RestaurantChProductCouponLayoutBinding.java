/*
 * Binds the product coupon layout: inflate builds the tree from its resource, and bind resolves
 * six child views by id in declaration order before the private constructor stores them. A missing
 * id stops bind at that view and throws a NullPointerException with its resource name, so no
 * binding is built with a null field. The root must be a ConstraintLayout, because bind casts it
 * for rootView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantChProductCouponLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivProductCouponPhoto;

  @NonNull
  public final AppCompatTextView tvProductCouponCount;

  @NonNull
  public final AppCompatTextView tvProductCouponDesc;

  @NonNull
  public final AppCompatTextView tvProductCouponExchange;

  @NonNull
  public final AppCompatTextView tvProductCouponInfo;

  @NonNull
  public final AppCompatTextView tvProductCouponName;

  private RestaurantChProductCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivProductCouponPhoto,
      @NonNull AppCompatTextView tvProductCouponCount,
      @NonNull AppCompatTextView tvProductCouponDesc,
      @NonNull AppCompatTextView tvProductCouponExchange,
      @NonNull AppCompatTextView tvProductCouponInfo,
      @NonNull AppCompatTextView tvProductCouponName) {
    this.rootView = rootView;
    this.ivProductCouponPhoto = ivProductCouponPhoto;
    this.tvProductCouponCount = tvProductCouponCount;
    this.tvProductCouponDesc = tvProductCouponDesc;
    this.tvProductCouponExchange = tvProductCouponExchange;
    this.tvProductCouponInfo = tvProductCouponInfo;
    this.tvProductCouponName = tvProductCouponName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantChProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantChProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the layout params. Attachment, if requested, happens on the
    // next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.restaurant_ch_product_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first null. For example, with
   * tv_product_coupon_desc absent, the photo and count are found, then the block is left with id
   * set to the desc id.
   */
  @NonNull
  public static RestaurantChProductCouponLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.iv_product_coupon_photo;
      GlideImageViewCompat ivProductCouponPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCouponPhoto == null) {
        break missingId;
      }

      id = R.id.tv_product_coupon_count;
      AppCompatTextView tvProductCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_product_coupon_desc;
      AppCompatTextView tvProductCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_coupon_exchange;
      AppCompatTextView tvProductCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCouponExchange == null) {
        break missingId;
      }

      id = R.id.tv_product_coupon_info;
      AppCompatTextView tvProductCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_coupon_name;
      AppCompatTextView tvProductCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCouponName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new RestaurantChProductCouponLayoutBinding((ConstraintLayout) rootView,
          ivProductCouponPhoto, tvProductCouponCount, tvProductCouponDesc,
          tvProductCouponExchange, tvProductCouponInfo, tvProductCouponName);
    }
    // The name comes from the root's Resources, so the message shows the full resource name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
