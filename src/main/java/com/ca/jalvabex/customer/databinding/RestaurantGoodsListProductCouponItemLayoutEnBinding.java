/*
 * Binds one product-coupon list row to typed references for its seven child views: a Glide-backed
 * photo, five text views and a plain mask view. Both inflate overloads inflate the coupon row
 * layout and pass the root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when every child is present. Otherwise it throws an exception naming the first
 * absent id. The root is cast to ConstraintLayout.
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

public final class RestaurantGoodsListProductCouponItemLayoutEnBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so any view class with id v_product_coupon_mask in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View vProductCouponMask;

  private RestaurantGoodsListProductCouponItemLayoutEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivProductCouponPhoto,
      @NonNull AppCompatTextView tvProductCouponCount,
      @NonNull AppCompatTextView tvProductCouponDesc,
      @NonNull AppCompatTextView tvProductCouponExchange,
      @NonNull AppCompatTextView tvProductCouponInfo,
      @NonNull AppCompatTextView tvProductCouponName, @NonNull View vProductCouponMask) {
    this.rootView = rootView;
    this.ivProductCouponPhoto = ivProductCouponPhoto;
    this.tvProductCouponCount = tvProductCouponCount;
    this.tvProductCouponDesc = tvProductCouponDesc;
    this.tvProductCouponExchange = tvProductCouponExchange;
    this.tvProductCouponInfo = tvProductCouponInfo;
    this.tvProductCouponName = tvProductCouponName;
    this.vProductCouponMask = vProductCouponMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListProductCouponItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so adding getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListProductCouponItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation. Adding to it
    // happens in the next step, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_goods_list_product_coupon_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is photo, count, desc, exchange, info, name, mask. For example, a layout
   * lacking only tv_product_coupon_info makes id equal R.id.tv_product_coupon_info, and name and
   * mask are not checked.
   */
  @NonNull
  public static RestaurantGoodsListProductCouponItemLayoutEnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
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

      id = R.id.v_product_coupon_mask;
      // Because this lookup asks for a plain View, it fails only when no child carries the id, not
      // because of the child's class.
      View vProductCouponMask = ViewBindings.findChildViewById(rootView, id);
      if (vProductCouponMask == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new RestaurantGoodsListProductCouponItemLayoutEnBinding((ConstraintLayout) rootView,
          ivProductCouponPhoto, tvProductCouponCount, tvProductCouponDesc, tvProductCouponExchange,
          tvProductCouponInfo, tvProductCouponName, vProductCouponMask);
    }
    // The message carries the resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
