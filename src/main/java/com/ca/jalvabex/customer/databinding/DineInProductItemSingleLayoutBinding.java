/*
 * Binds dine_in_product_item_single_layout to typed fields: the ConstraintLayout root, also
 * exposed as clProductViewContainer, a DineInProductPhotoView, and five AppCompatTextViews for
 * name, description, real price, dashed price and discount tag. The inflate overloads produce the
 * view tree and pass it to bind. bind checks each required child in turn and either builds the
 * holder or throws a NullPointerException naming the absent id.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInProductPhotoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductItemSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView rather than a separate child, so changes made through it apply to the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout clProductViewContainer;

  /**
   * Found under product_photo. It must be a DineInProductPhotoView, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final DineInProductPhotoView productPhoto;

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

  private DineInProductItemSingleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductViewContainer,
      @NonNull DineInProductPhotoView productPhoto, @NonNull AppCompatTextView tvDashPrice,
      @NonNull AppCompatTextView tvDineInProductName,
      @NonNull AppCompatTextView tvDiscountTagView, @NonNull AppCompatTextView tvProductDesc,
      @NonNull AppCompatTextView tvRealPrice) {
    this.rootView = rootView;
    this.clProductViewContainer = clProductViewContainer;
    this.productPhoto = productPhoto;
    this.tvDashPrice = tvDashPrice;
    this.tvDineInProductName = tvDineInProductName;
    this.tvDiscountTagView = tvDiscountTagView;
    this.tvProductDesc = tvProductDesc;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductItemSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductItemSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when asked. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dine_in_product_item_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductItemSingleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id still set to the lookup that
    // failed.
    missingId: {
      ConstraintLayout clProductViewContainer = (ConstraintLayout) rootView;

      id = R.id.product_photo;
      DineInProductPhotoView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      // Lookups run in field order, so when several children are missing, only the first in this
      // order is reported.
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

      // This cast repeats the one at the start of the block, so it cannot fail once that one has
      // passed.
      return new DineInProductItemSingleLayoutBinding((ConstraintLayout) rootView,
          clProductViewContainer, productPhoto, tvDashPrice, tvDineInProductName,
          tvDiscountTagView, tvProductDesc, tvRealPrice);
    }
    // For example, a missing tv_real_price leaves id at R.id.tv_real_price, and the thrown message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
