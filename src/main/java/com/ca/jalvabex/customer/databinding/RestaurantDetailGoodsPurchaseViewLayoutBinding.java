/*
 * Binds the goods purchase control layout, a FrameLayout root containing a RelativeLayout
 * container, minus and plus icons, a count text, an attribute-details text and a sell-out text.
 * Both inflate overloads inflate the resource and hand the root to bind. bind looks up the six
 * children in declaration order and passes them to the private constructor. The first missing ID
 * stops binding with a NullPointerException that names it, so the later IDs are never checked.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailGoodsPurchaseViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout goodsPurchaseView;

  @NonNull
  public final ImageView ivMinusSign;

  @NonNull
  public final ImageView ivPlusSign;

  @NonNull
  public final TextView tvGoodsAttrBtnDetails;

  @NonNull
  public final TextView tvGoodsSellOut;

  @NonNull
  public final TextView tvPlusMinusCount;

  private RestaurantDetailGoodsPurchaseViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout goodsPurchaseView, @NonNull ImageView ivMinusSign,
      @NonNull ImageView ivPlusSign, @NonNull TextView tvGoodsAttrBtnDetails,
      @NonNull TextView tvGoodsSellOut, @NonNull TextView tvPlusMinusCount) {
    this.rootView = rootView;
    this.goodsPurchaseView = goodsPurchaseView;
    this.ivMinusSign = ivMinusSign;
    this.ivPlusSign = ivPlusSign;
    this.tvGoodsAttrBtnDetails = tvGoodsAttrBtnDetails;
    this.tvGoodsSellOut = tvGoodsSellOut;
    this.tvPlusMinusCount = tvPlusMinusCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsPurchaseViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor sized by parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGoodsPurchaseViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; attaching is
    // done explicitly below when requested.
    View root = inflater.inflate(R.layout.restaurant_detail_goods_purchase_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGoodsPurchaseViewLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure path after the labeled block knows which ID
    // failed.
    int id;
    missingId: {
      // goods_purchase_view is searched as a child of the root, so it is a separate view inside
      // the FrameLayout, not the root itself.
      id = R.id.goods_purchase_view;
      RelativeLayout goodsPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPurchaseView == null) {
        break missingId;
      }

      id = R.id.iv_minus_sign;
      ImageView ivMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusSign == null) {
        break missingId;
      }

      id = R.id.iv_plus_sign;
      ImageView ivPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusSign == null) {
        break missingId;
      }

      id = R.id.tv_goods_attr_btn_details;
      TextView tvGoodsAttrBtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttrBtnDetails == null) {
        break missingId;
      }

      id = R.id.tv_goods_sell_out;
      TextView tvGoodsSellOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSellOut == null) {
        break missingId;
      }

      id = R.id.tv_plus_minus_count;
      TextView tvPlusMinusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinusCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new RestaurantDetailGoodsPurchaseViewLayoutBinding((FrameLayout) rootView,
          goodsPurchaseView, ivMinusSign, ivPlusSign, tvGoodsAttrBtnDetails, tvGoodsSellOut,
          tvPlusMinusCount);
    }
    // For example, if the first five views exist but tv_plus_minus_count does not, id holds
    // R.id.tv_plus_minus_count and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
