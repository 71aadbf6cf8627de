/*
 * Holds typed references to the views of the confirm_order_coupons_package_view layout, so callers
 * can fill in a coupon package's title, prices, description, tag and selection icon without
 * repeated lookups. Either inflate overload reaches bind, which looks up each required child by
 * id, stops at the first one not found, and otherwise passes them all to the private constructor.
 * The root ConstraintLayout is used twice: as the root and as clContentLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponsPackageExhibitionView;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ConfirmOrderCouponsPackageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final ConstraintLayout clTagView;

  @NonNull
  public final CouponsPackageExhibitionView couponsView;

  @NonNull
  public final ImageView ivSelectedPackage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final StrickTextView tvDashPrice;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final EmptyGoneTextView tvPackageDesc;

  @NonNull
  public final TextView tvPackageDiscount;

  @NonNull
  public final TextView tvPackageExplain;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ConfirmOrderCouponsPackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentLayout, @NonNull ConstraintLayout clTagView,
      @NonNull CouponsPackageExhibitionView couponsView, @NonNull ImageView ivSelectedPackage,
      @NonNull ImageView ivTag, @NonNull StrickTextView tvDashPrice, @NonNull TextView tvDetails,
      @NonNull EmptyGoneTextView tvPackageDesc, @NonNull TextView tvPackageDiscount,
      @NonNull TextView tvPackageExplain, @NonNull TextView tvPackageTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.clContentLayout = clContentLayout;
    this.clTagView = clTagView;
    this.couponsView = couponsView;
    this.ivSelectedPackage = ivSelectedPackage;
    this.ivTag = ivTag;
    this.tvDashPrice = tvDashPrice;
    this.tvDetails = tvDetails;
    this.tvPackageDesc = tvPackageDesc;
    this.tvPackageDiscount = tvPackageDiscount;
    this.tvPackageExplain = tvPackageExplain;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderCouponsPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderCouponsPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply the root's LayoutParams, while attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.confirm_order_coupons_package_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderCouponsPackageViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still names the view that
    // was not found.
    int id;
    missingId: {
      // No lookup is needed for the content layout because it is the root; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout clContentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_tag_view;
      // findChildViewById searches beneath rootView and returns null when no view with that id
      // exists.
      ConstraintLayout clTagView = ViewBindings.findChildViewById(rootView, id);
      if (clTagView == null) {
        break missingId;
      }

      id = R.id.coupons_view;
      CouponsPackageExhibitionView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.iv_selected_package;
      ImageView ivSelectedPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPackage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      StrickTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_package_desc;
      EmptyGoneTextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_discount;
      TextView tvPackageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDiscount == null) {
        break missingId;
      }

      id = R.id.tv_package_explain;
      TextView tvPackageExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageExplain == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      return new ConfirmOrderCouponsPackageViewBinding((ConstraintLayout) rootView, clContentLayout,
          clTagView, couponsView, ivSelectedPackage, ivTag, tvDashPrice, tvDetails, tvPackageDesc,
          tvPackageDiscount, tvPackageExplain, tvPackageTitle, tvPrice, tvPriceTip);
    }
    // For example, if cl_tag_view, coupons_view and iv_selected_package are found but iv_tag is
    // not, id still holds R.id.iv_tag, so the message ends in id/iv_tag; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
