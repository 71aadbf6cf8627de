/*
 * Binds the dine_in_product_single_in_store_layout resource to typed references for six child
 * views, with the layout's views inflated straight into a parent the caller supplies. inflate
 * requires that parent, attaches the views to it and passes the parent to bind as the root, so
 * getRoot returns the caller's own parent. bind resolves the six ids in field order and stops at
 * the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductSingleInStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTagInfo;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final GlideImageViewCompat productPhoto;

  @NonNull
  public final AppCompatTextView tvDineInProductDesc;

  @NonNull
  public final AppCompatTextView tvDineInProductName;

  @NonNull
  public final AppCompatTextView tvTagContent;

  private DineInProductSingleInStoreLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTagInfo, @NonNull AppCompatImageView ivIcon,
      @NonNull GlideImageViewCompat productPhoto,
      @NonNull AppCompatTextView tvDineInProductDesc,
      @NonNull AppCompatTextView tvDineInProductName,
      @NonNull AppCompatTextView tvTagContent) {
    this.rootView = rootView;
    this.clTagInfo = clTagInfo;
    this.ivIcon = ivIcon;
    this.productPhoto = productPhoto;
    this.tvDineInProductDesc = tvDineInProductDesc;
    this.tvDineInProductName = tvDineInProductName;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductSingleInStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the children land directly in parent, which
    // is why bind is handed parent.
    inflater.inflate(R.layout.dine_in_product_single_in_store_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DineInProductSingleInStoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was not found.
      id = R.id.cl_tag_info;
      ConstraintLayout clTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTagInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.product_photo;
      GlideImageViewCompat productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_product_desc;
      AppCompatTextView tvDineInProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_product_name;
      AppCompatTextView tvDineInProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInProductName == null) {
        break missingId;
      }

      id = R.id.tv_tag_content;
      AppCompatTextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      // All six lookups succeeded; rootView is kept as it is, with no cast.
      return new DineInProductSingleInStoreLayoutBinding(rootView, clTagInfo, ivIcon, productPhoto,
          tvDineInProductDesc, tvDineInProductName, tvTagContent);
    }
    // With cl_tag_info and iv_icon present but product_photo absent, id is product_photo here, and
    // getResourceName supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
