/*
 * Binds dine_in_product_list_item_in_store_layout: the ConstraintLayout root, also exposed as
 * clInstoreInfo, a nested tag container with an icon and tag text, a product image, and name and
 * description texts. inflate builds the tree and hands the root to bind. bind resolves six
 * children by id in field order and throws a NullPointerException naming the first missing one.
 * Otherwise it freezes them into final fields of a new instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductListItemInStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, assigned by cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clInstoreInfo;

  /**
   * Unlike clInstoreInfo, this is a child found by id under cl_tag_info and must exist for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout clTagInfo;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * In this layout product_photo is bound as a GlideImageViewCompat. A view of another class under
   * that id fails in bind with ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat productPhoto;

  @NonNull
  public final AppCompatTextView tvProductDesc;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvTagContent;

  private DineInProductListItemInStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInstoreInfo, @NonNull ConstraintLayout clTagInfo,
      @NonNull AppCompatImageView ivIcon, @NonNull GlideImageViewCompat productPhoto,
      @NonNull AppCompatTextView tvProductDesc, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvTagContent) {
    this.rootView = rootView;
    this.clInstoreInfo = clInstoreInfo;
    this.clTagInfo = clTagInfo;
    this.ivIcon = ivIcon;
    this.productPhoto = productPhoto;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductListItemInStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductListItemInStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dine_in_product_list_item_in_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductListItemInStoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clInstoreInfo = (ConstraintLayout) rootView;

      // id is set before each lookup, so the error path reports the exact child that was missing.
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

      id = R.id.tv_product_desc;
      AppCompatTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // A null result here, after the other five are found, still aborts the whole bind, because
      // every child is required.
      id = R.id.tv_tag_content;
      AppCompatTextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      // All six children were found, so the instance is built with the root passed twice: once as
      // rootView and once as clInstoreInfo.
      return new DineInProductListItemInStoreLayoutBinding((ConstraintLayout) rootView,
          clInstoreInfo, clTagInfo, ivIcon, productPhoto, tvProductDesc, tvProductName,
          tvTagContent);
    }
    // For example, if iv_icon is absent, id still equals R.id.iv_icon and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
