/*
 * Binds the hat-style in-store tag layout: a title image, a linear container and a description
 * text view. inflate attaches the layout's views to a required parent and binds the parent as the
 * root, so the fields point into that parent. bind resolves each view by id and stops at the first
 * one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreTagHatViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final AppCompatTextView tvMichelinDesc;

  private RestaurantInstoreTagHatViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivTitle, @NonNull LinearLayoutCompat llType,
      @NonNull AppCompatTextView tvMichelinDesc) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llType = llType;
    this.tvMichelinDesc = tvMichelinDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreTagHatViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so a null parent is rejected before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_instore_tag_hat_view_layout, parent);
    // bind gets parent, not a separately inflated root, so any other children parent already has
    // are searched too, and getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreTagHatViewLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    // The three lookups share one failure path. If both ll_type and tv_michelin_desc are missing,
    // only ll_type is reported, because the break happens there and the last lookup never runs.
    missingId: {
      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_michelin_desc;
      AppCompatTextView tvMichelinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMichelinDesc == null) {
        break missingId;
      }

      return new RestaurantInstoreTagHatViewLayoutBinding(rootView, ivTitle, llType,
          tvMichelinDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
