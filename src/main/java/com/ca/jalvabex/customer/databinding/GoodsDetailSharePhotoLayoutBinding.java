/*
 * Holds the eleven child views of the goods_detail_share_photo_layout resource, whose top element
 * is a ConstraintLayout. Either inflate overload creates the tree and hands its top view to bind.
 * bind looks up the eleven children by id in a fixed order, from app_logo_tv through
 * tv_image_page_details, and throws on the first one absent rather than returning a binding with
 * gaps. The instance keeps only these references. getRoot returns the top ConstraintLayout, which
 * is separate from the nested shareImageLayout also bound here.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class GoodsDetailSharePhotoLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated layout, distinct from shareImageLayout, which is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogoTv;

  @NonNull
  public final StrickTextView dashPriceTv;

  @NonNull
  public final TextView estimatedPriceTv;

  @NonNull
  public final LinearLayout goodsEstimatedPriceLayout;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final GlideImageView goodsPhotoIv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final GlideImageView qrcodeIv;

  /**
   * A second ConstraintLayout, found below rootView by its own id; it is not the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout shareImageLayout;

  @NonNull
  public final View shareLayout;

  @NonNull
  public final TextView tvImagePageDetails;

  /**
   * Only bind calls this, after confirming each of the eleven lookups returned a view.
   */
  private GoodsDetailSharePhotoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogoTv, @NonNull StrickTextView dashPriceTv,
      @NonNull TextView estimatedPriceTv, @NonNull LinearLayout goodsEstimatedPriceLayout,
      @NonNull TextView goodsNameTv, @NonNull GlideImageView goodsPhotoIv,
      @NonNull TextView goodsPriceTv, @NonNull GlideImageView qrcodeIv,
      @NonNull ConstraintLayout shareImageLayout, @NonNull View shareLayout,
      @NonNull TextView tvImagePageDetails) {
    this.rootView = rootView;
    this.appLogoTv = appLogoTv;
    this.dashPriceTv = dashPriceTv;
    this.estimatedPriceTv = estimatedPriceTv;
    this.goodsEstimatedPriceLayout = goodsEstimatedPriceLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsPhotoIv = goodsPhotoIv;
    this.goodsPriceTv = goodsPriceTv;
    this.qrcodeIv = qrcodeIv;
    this.shareImageLayout = shareImageLayout;
    this.shareLayout = shareLayout;
    this.tvImagePageDetails = tvImagePageDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailSharePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout params from a
    // container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailSharePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own top view; a non-null parent is
    // used only to produce layout params here.
    View root = inflater.inflate(R.layout.goods_detail_share_photo_layout, parent, false);
    if (attachToParent) {
      // Attaching is separate from inflation; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailSharePhotoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before every search, so a break leaves the failing lookup's id in place. For
    // example, if the first six views are found but goods_price_tv is not, id is
    // R.id.goods_price_tv. Lookups after it are never attempted.
    missingId: {
      id = R.id.app_logo_tv;
      ImageView appLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoTv == null) {
        break missingId;
      }

      id = R.id.dash_price_tv;
      // The found view is checked against StrickTextView at this assignment; a view of another
      // class under dash_price_tv throws ClassCastException here.
      StrickTextView dashPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceTv == null) {
        break missingId;
      }

      id = R.id.estimated_price_tv;
      TextView estimatedPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_estimated_price_layout;
      LinearLayout goodsEstimatedPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsEstimatedPriceLayout == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_photo_iv;
      GlideImageView goodsPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhotoIv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      GlideImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.share_image_layout;
      // The search looks below rootView, so this must be a nested view with the share_image_layout
      // id; rootView itself is not the match.
      ConstraintLayout shareImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      // Declared as plain View, so this lookup accepts any view class under share_layout.
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_image_page_details;
      TextView tvImagePageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePageDetails == null) {
        break missingId;
      }

      // All eleven references are non-null at this point. The cast requires the layout's top
      // element to be a ConstraintLayout, or ClassCastException is thrown.
      return new GoodsDetailSharePhotoLayoutBinding((ConstraintLayout) rootView, appLogoTv,
          dashPriceTv, estimatedPriceTv, goodsEstimatedPriceLayout, goodsNameTv, goodsPhotoIv,
          goodsPriceTv, qrcodeIv, shareImageLayout, shareLayout, tvImagePageDetails);
    }
    // The id left by the break is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
