/*
 * Binds the dine_in_product_single_package_coupon_layout resource to a photo view and five text
 * views, with the layout's views inflated directly into a parent the caller supplies. inflate
 * insists on a non-null parent, attaches into it and then binds against that parent, so the
 * binding's root is the parent rather than a view from this layout. bind checks the six ids one
 * after another and throws NullPointerException naming the first one that is absent.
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

public final class DineInProductSinglePackageCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat productPhoto;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvDineInProductName;

  @NonNull
  public final AppCompatTextView tvDiscountTagView;

  @NonNull
  public final AppCompatTextView tvProductDesc;

  @NonNull
  public final AppCompatTextView tvRealPrice;

  private DineInProductSinglePackageCouponLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat productPhoto, @NonNull AppCompatTextView tvDashPrice,
      @NonNull AppCompatTextView tvDineInProductName,
      @NonNull AppCompatTextView tvDiscountTagView, @NonNull AppCompatTextView tvProductDesc,
      @NonNull AppCompatTextView tvRealPrice) {
    this.rootView = rootView;
    this.productPhoto = productPhoto;
    this.tvDashPrice = tvDashPrice;
    this.tvDineInProductName = tvDineInProductName;
    this.tvDiscountTagView = tvDiscountTagView;
    this.tvProductDesc = tvProductDesc;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductSinglePackageCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with the message parent, since both the attaching inflate and the bind after it
    // need a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attachToRoot argument, the views are added to parent; the return value is ignored
    // because bind works on parent directly.
    inflater.inflate(R.layout.dine_in_product_single_package_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DineInProductSinglePackageCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.product_photo;
      GlideImageViewCompat productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      // A break from any check jumps past the return to the throw below, carrying the id just
      // assigned.
      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_product_name;
      AppCompatTextView tvDineInProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInProductName == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag_view;
      AppCompatTextView tvDiscountTagView = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTagView == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      AppCompatTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      AppCompatTextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      return new DineInProductSinglePackageCouponLayoutBinding(rootView, productPhoto, tvDashPrice,
          tvDineInProductName, tvDiscountTagView, tvProductDesc, tvRealPrice);
    }
    // For example, if product_photo and tv_dash_price are found but tv_dine_in_product_name is
    // not, the message names tv_dine_in_product_name and the last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
