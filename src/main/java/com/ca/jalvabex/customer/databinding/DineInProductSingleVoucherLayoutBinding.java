/*
 * Binds the dine_in_product_single_voucher_layout resource to eight typed child views, with the
 * layout's views inflated straight into a parent the caller supplies. Here productPhoto is typed
 * as a ConstraintLayout, while the image view is ivProductImage. inflate requires the parent,
 * attaches into it and binds against it, which makes that parent the root. bind looks up the eight
 * ids in a fixed order and throws on the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductSingleVoucherLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivProductImage;

  /**
   * Bound as a ConstraintLayout, unlike productPhoto in the other single-product bindings; if the
   * view with id product_photo is some other class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout productPhoto;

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

  @NonNull
  public final AppCompatTextView tvVoucherContent;

  private DineInProductSingleVoucherLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivProductImage, @NonNull ConstraintLayout productPhoto,
      @NonNull AppCompatTextView tvDashPrice, @NonNull AppCompatTextView tvDineInProductName,
      @NonNull AppCompatTextView tvDiscountTagView, @NonNull AppCompatTextView tvProductDesc,
      @NonNull AppCompatTextView tvRealPrice, @NonNull AppCompatTextView tvVoucherContent) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.productPhoto = productPhoto;
    this.tvDashPrice = tvDashPrice;
    this.tvDineInProductName = tvDineInProductName;
    this.tvDiscountTagView = tvDiscountTagView;
    this.tvProductDesc = tvProductDesc;
    this.tvRealPrice = tvRealPrice;
    this.tvVoucherContent = tvVoucherContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductSingleVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null early with the message parent, since the attaching inflate and bind both depend
    // on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the views into parent; the returned view is unused because
    // bind is pointed at parent.
    inflater.inflate(R.layout.dine_in_product_single_voucher_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DineInProductSingleVoucherLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it at the failing id.
      id = R.id.iv_product_image;
      GlideImageViewCompat ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.product_photo;
      ConstraintLayout productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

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

      id = R.id.tv_voucher_content;
      AppCompatTextView tvVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherContent == null) {
        break missingId;
      }

      return new DineInProductSingleVoucherLayoutBinding(rootView, ivProductImage, productPhoto,
          tvDashPrice, tvDineInProductName, tvDiscountTagView, tvProductDesc, tvRealPrice,
          tvVoucherContent);
    }
    // For example, with the first seven views present but no tv_voucher_content, id is
    // tv_voucher_content, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
