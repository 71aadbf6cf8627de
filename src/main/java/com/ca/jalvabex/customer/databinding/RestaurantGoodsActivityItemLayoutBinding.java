/*
 * Wraps one inflated goods item row and exposes its nine child views as typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * every child under the root and only then calls the private constructor. A layout that lacks any
 * one of them fails with a NullPointerException naming that resource, rather than giving a partly
 * filled binding. The root must be a ConstraintLayout because bind casts it.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsActivityItemLayoutBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, already cast to ConstraintLayout, and getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddGoodsView addLayout;

  @NonNull
  public final CouponAppliedPriceView goodsCouponAppliedView;

  @NonNull
  public final AppCompatTextView goodsDashPrice;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final GlideImageViewCompat ivGoodsPhoto;

  /**
   * The price row is bound as a ConstraintLayout, so a view with this ID of another type fails
   * with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsSalesTag;

  @NonNull
  public final AppCompatTextView tvGoodsTag;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private RestaurantGoodsActivityItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddGoodsView addLayout, @NonNull CouponAppliedPriceView goodsCouponAppliedView,
      @NonNull AppCompatTextView goodsDashPrice, @NonNull AppCompatTextView goodsPrice,
      @NonNull GlideImageViewCompat ivGoodsPhoto, @NonNull ConstraintLayout llPrice,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvGoodsSalesTag,
      @NonNull AppCompatTextView tvGoodsTag) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.goodsCouponAppliedView = goodsCouponAppliedView;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsPrice = goodsPrice;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.llPrice = llPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSalesTag = tvGoodsSalesTag;
    this.tvGoodsTag = tvGoodsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static RestaurantGoodsActivityItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layout = R.layout.restaurant_goods_activity_item_layout;
    // Passing false keeps inflate returning the item's own root instead of the parent, so bind
    // always sees the item view; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(layout, parent, false);
    // A true flag with a null parent throws from addView, so callers that pass true must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsActivityItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id still holding the ID that was not found, and falls
    // through to the error below; reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.add_layout;
      AddGoodsView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view;
      CouponAppliedPriceView goodsCouponAppliedView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      GlideImageViewCompat ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_sales_tag;
      AppCompatTextView tvGoodsSalesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSalesTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      AppCompatTextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout, otherwise it throws a
      // ClassCastException here.
      return new RestaurantGoodsActivityItemLayoutBinding((ConstraintLayout) rootView, addLayout,
          goodsCouponAppliedView, goodsDashPrice, goodsPrice, ivGoodsPhoto, llPrice, tvGoodsName,
          tvGoodsSalesTag, tvGoodsTag);
    }
    // getResourceName turns the numeric ID into a readable name, for example
    // package:id/tv_goods_tag, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
