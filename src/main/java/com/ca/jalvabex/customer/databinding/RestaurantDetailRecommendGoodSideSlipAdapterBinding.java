/*
 * Binds one recommended goods card whose ConstraintLayout root holds eleven views found by ID: the
 * goods image and its picture layout, a price block with its price texts, an add icon with a count
 * text, a coupon price note, a label, the name and the sales text. The one-argument inflate
 * delegates to the three-argument one, which builds a fresh root, adds it to the parent if asked,
 * and passes it to bind. bind runs the lookups in field order and builds the binding only when all
 * of them succeed; otherwise it throws, naming the first ID it could not find.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailRecommendGoodSideSlipAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrickTextView goodsDashPrice;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final ImageView ivAddRecommendGood;

  @NonNull
  public final GlideImageViewCompat ivGoodRecommend;

  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final ConstraintLayout rlPicLayout;

  @NonNull
  public final TextView tvAddNum;

  @NonNull
  public final AppCompatTextView tvCouponAppliedPriceDesc;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvRecommendGoodName;

  /**
   * Written fully qualified because the simple name AppCompatTextView is already imported for the
   * common-widgets class. This one field uses the androidx type, so the view under
   * tv_recommend_good_sales must be that class or a subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRecommendGoodSales;

  private RestaurantDetailRecommendGoodSideSlipAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrickTextView goodsDashPrice, @NonNull AppCompatTextView goodsPrice,
      @NonNull ImageView ivAddRecommendGood, @NonNull GlideImageViewCompat ivGoodRecommend,
      @NonNull ConstraintLayout llPrice, @NonNull ConstraintLayout rlPicLayout,
      @NonNull TextView tvAddNum, @NonNull AppCompatTextView tvCouponAppliedPriceDesc,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvRecommendGoodName,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRecommendGoodSales) {
    this.rootView = rootView;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsPrice = goodsPrice;
    this.ivAddRecommendGood = ivAddRecommendGood;
    this.ivGoodRecommend = ivGoodRecommend;
    this.llPrice = llPrice;
    this.rlPicLayout = rlPicLayout;
    this.tvAddNum = tvAddNum;
    this.tvCouponAppliedPriceDesc = tvCouponAppliedPriceDesc;
    this.tvLabel = tvLabel;
    this.tvRecommendGoodName = tvRecommendGoodName;
    this.tvRecommendGoodSales = tvRecommendGoodSales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailRecommendGoodSideSlipAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout width and height on the root in the XML are dropped
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodSideSlipAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated ConstraintLayout, not the parent, is returned and bound;
    // any attaching is done by addView below.
    View root = inflater.inflate(R.layout.restaurant_detail_recommend_good_side_slip_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodSideSlipAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared field type on
      // assignment. A view of a different class under one of these IDs therefore throws
      // ClassCastException rather than the missing-view error.
      id = R.id.goods_dash_price;
      StrickTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_add_recommend_good;
      ImageView ivAddRecommendGood = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecommendGood == null) {
        break missingId;
      }

      id = R.id.iv_good_recommend;
      GlideImageViewCompat ivGoodRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodRecommend == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_pic_layout;
      ConstraintLayout rlPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPicLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_num;
      TextView tvAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_applied_price_desc;
      AppCompatTextView tvCouponAppliedPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAppliedPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_good_name;
      AppCompatTextView tvRecommendGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_good_sales;
      androidx.appcompat.widget.AppCompatTextView tvRecommendGoodSales = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodSales == null) {
        break missingId;
      }

      // The root cast comes last, only after all eleven children were found, so a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      return new RestaurantDetailRecommendGoodSideSlipAdapterBinding((ConstraintLayout) rootView,
          goodsDashPrice, goodsPrice, ivAddRecommendGood, ivGoodRecommend, llPrice, rlPicLayout,
          tvAddNum, tvCouponAppliedPriceDesc, tvLabel, tvRecommendGoodName, tvRecommendGoodSales);
    }
    // Lookups stop at the first gap. If tv_add_num and tv_label are both missing, the tv_add_num
    // lookup comes first and breaks out, so the message names tv_add_num and tv_label is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
