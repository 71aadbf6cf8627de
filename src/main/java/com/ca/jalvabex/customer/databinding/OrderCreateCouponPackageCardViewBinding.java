/*
 * Holds typed references to the child views of the coupon package card layout, which is inflated
 * directly into a caller's container rather than under a root of its own. inflate adds the
 * layout's children to the given parent and then passes that same parent to bind, so the parent
 * becomes the binding's root. bind looks up every required child by id in a fixed order. It builds
 * the binding only when all of them are found, and otherwise throws a NullPointerException that
 * names the first id it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * All fields are public and final, so callers read the views directly. Each field is non-null once
 * bind returns, because bind never calls the constructor while any lookup is still missing.
 */
public final class OrderCreateCouponPackageCardViewBinding implements ViewBinding {
  /**
   * This is the container passed to inflate or bind, not a view created from the layout. It is
   * typed as plain View because the layout only adds children to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTagView;

  @NonNull
  public final RecyclerView couponListView;

  @NonNull
  public final AppCompatImageView ivSelectedPackage;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final StrickTextView tvDashPrice;

  /**
   * AppCompatTextView here is the class imported from the common widgets package, not the androidx
   * one. Each cast in bind must match the class the layout actually declares for that id.
   */
  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final EmptyGoneTextView tvPackageDesc;

  @NonNull
  public final AppCompatTextView tvPackageDiscount;

  @NonNull
  public final AppCompatTextView tvPackageExplain;

  @NonNull
  public final AppCompatTextView tvPackageTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTip;

  /**
   * The constructor is private, so bind is the only way to get an instance. That guarantees each
   * field has been checked for null first.
   */
  private OrderCreateCouponPackageCardViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTagView, @NonNull RecyclerView couponListView,
      @NonNull AppCompatImageView ivSelectedPackage, @NonNull AppCompatImageView ivTag,
      @NonNull StrickTextView tvDashPrice, @NonNull AppCompatTextView tvDetails,
      @NonNull EmptyGoneTextView tvPackageDesc, @NonNull AppCompatTextView tvPackageDiscount,
      @NonNull AppCompatTextView tvPackageExplain, @NonNull AppCompatTextView tvPackageTitle,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceTip) {
    this.rootView = rootView;
    this.clTagView = clTagView;
    this.couponListView = couponListView;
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

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container that received the inflated children, not a view produced by the
    // layout.
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponPackageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected first because the layout's children are added to it and it then
    // serves as the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to a non-null parent. The view it
    // returns is not kept, because the children now live inside parent.
    inflater.inflate(R.layout.order_create_coupon_package_card_view, parent);
    // Binding parent means the id lookups search all of parent's children, not only the ones this
    // call just added.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateCouponPackageCardViewBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. After a break, the code below the block reads it
    // to report which view was missing.
    int id;
    // Any null lookup breaks out of this labeled block, and reaching the return means every view
    // was found. Because lookups run in a fixed order, if both cl_tag_view and tv_price are
    // absent, cl_tag_view is the one reported.
    missingId: {
      id = R.id.cl_tag_view;
      // findChildViewById searches only below rootView, so the root's own id is never matched. The
      // cast assumes the layout declares this id with this view class, and it throws
      // ClassCastException otherwise.
      ConstraintLayout clTagView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTagView == null) {
        break missingId;
      }

      id = R.id.coupon_list_view;
      RecyclerView couponListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.iv_selected_package;
      AppCompatImageView ivSelectedPackage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPackage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      StrickTextView tvDashPrice = (StrickTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_details;
      AppCompatTextView tvDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_package_desc;
      EmptyGoneTextView tvPackageDesc = (EmptyGoneTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_discount;
      AppCompatTextView tvPackageDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDiscount == null) {
        break missingId;
      }

      id = R.id.tv_package_explain;
      AppCompatTextView tvPackageExplain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageExplain == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      AppCompatTextView tvPackageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      AppCompatTextView tvPriceTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the fields be marked
      // NonNull.
      return new OrderCreateCouponPackageCardViewBinding(rootView, clTagView, couponListView,
          ivSelectedPackage, ivTag, tvDashPrice, tvDetails, tvPackageDesc, tvPackageDiscount,
          tvPackageExplain, tvPackageTitle, tvPrice, tvPriceTip);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // line is reached only through a break, so id holds the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
