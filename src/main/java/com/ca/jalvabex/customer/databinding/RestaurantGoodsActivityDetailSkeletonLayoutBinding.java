/*
 * Holds direct references to the thirty-six views of a layout whose root is a ScrollView. There
 * are nine ids, each present in four copies: one with no suffix and three with suffixes 1, 2 and
 * 3. Both inflate overloads lead to bind, which looks the ids up one by one in field order and
 * stops at the first missing one, throwing with its resource name. Only when all thirty-six are
 * found is the holder built. Every field is final and set once in the private constructor, so a
 * holder is never partly filled.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantGoodsActivityDetailSkeletonLayoutBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot. bind casts the passed root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Thirty-two of the thirty-six child fields are typed as plain View. For those, the widget's own
   * class is never checked, and callers must cast to use anything beyond View.
   */
  @NonNull
  public final View addLayout;

  @NonNull
  public final View addLayout1;

  @NonNull
  public final View addLayout2;

  @NonNull
  public final View addLayout3;

  @NonNull
  public final View goodsCouponAppliedView;

  @NonNull
  public final View goodsCouponAppliedView1;

  @NonNull
  public final View goodsCouponAppliedView2;

  @NonNull
  public final View goodsCouponAppliedView3;

  @NonNull
  public final View goodsDashPrice;

  @NonNull
  public final View goodsDashPrice1;

  @NonNull
  public final View goodsDashPrice2;

  @NonNull
  public final View goodsDashPrice3;

  @NonNull
  public final View goodsPrice;

  @NonNull
  public final View goodsPrice1;

  @NonNull
  public final View goodsPrice2;

  @NonNull
  public final View goodsPrice3;

  @NonNull
  public final View ivGoodsPhoto;

  @NonNull
  public final View ivGoodsPhoto1;

  @NonNull
  public final View ivGoodsPhoto2;

  @NonNull
  public final View ivGoodsPhoto3;

  /**
   * The four ll_price fields are the only children typed as ConstraintLayout. Their lookups cast
   * on assignment, so a view of another class under one of these ids makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final ConstraintLayout llPrice1;

  @NonNull
  public final ConstraintLayout llPrice2;

  @NonNull
  public final ConstraintLayout llPrice3;

  @NonNull
  public final View tvGoodsName;

  @NonNull
  public final View tvGoodsName1;

  @NonNull
  public final View tvGoodsName2;

  @NonNull
  public final View tvGoodsName3;

  @NonNull
  public final View tvGoodsSalesTag;

  @NonNull
  public final View tvGoodsSalesTag1;

  @NonNull
  public final View tvGoodsSalesTag2;

  @NonNull
  public final View tvGoodsSalesTag3;

  @NonNull
  public final View tvGoodsTag;

  @NonNull
  public final View tvGoodsTag1;

  @NonNull
  public final View tvGoodsTag2;

  @NonNull
  public final View tvGoodsTag3;

  /**
   * Private: instances come only from bind, which passes thirty-seven non-null arguments, the root
   * plus every child, in the same order as the fields.
   */
  private RestaurantGoodsActivityDetailSkeletonLayoutBinding(@NonNull ScrollView rootView,
      @NonNull View addLayout, @NonNull View addLayout1, @NonNull View addLayout2,
      @NonNull View addLayout3, @NonNull View goodsCouponAppliedView,
      @NonNull View goodsCouponAppliedView1, @NonNull View goodsCouponAppliedView2,
      @NonNull View goodsCouponAppliedView3, @NonNull View goodsDashPrice,
      @NonNull View goodsDashPrice1, @NonNull View goodsDashPrice2, @NonNull View goodsDashPrice3,
      @NonNull View goodsPrice, @NonNull View goodsPrice1, @NonNull View goodsPrice2,
      @NonNull View goodsPrice3, @NonNull View ivGoodsPhoto, @NonNull View ivGoodsPhoto1,
      @NonNull View ivGoodsPhoto2, @NonNull View ivGoodsPhoto3, @NonNull ConstraintLayout llPrice,
      @NonNull ConstraintLayout llPrice1, @NonNull ConstraintLayout llPrice2,
      @NonNull ConstraintLayout llPrice3, @NonNull View tvGoodsName, @NonNull View tvGoodsName1,
      @NonNull View tvGoodsName2, @NonNull View tvGoodsName3, @NonNull View tvGoodsSalesTag,
      @NonNull View tvGoodsSalesTag1, @NonNull View tvGoodsSalesTag2,
      @NonNull View tvGoodsSalesTag3, @NonNull View tvGoodsTag, @NonNull View tvGoodsTag1,
      @NonNull View tvGoodsTag2, @NonNull View tvGoodsTag3) {
    // Assignment order matches the parameter order. Swapping two View arguments would still
    // compile, since most parameters share one type, and would silently point fields at the wrong
    // views.
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addLayout1 = addLayout1;
    this.addLayout2 = addLayout2;
    this.addLayout3 = addLayout3;
    this.goodsCouponAppliedView = goodsCouponAppliedView;
    this.goodsCouponAppliedView1 = goodsCouponAppliedView1;
    this.goodsCouponAppliedView2 = goodsCouponAppliedView2;
    this.goodsCouponAppliedView3 = goodsCouponAppliedView3;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsDashPrice1 = goodsDashPrice1;
    this.goodsDashPrice2 = goodsDashPrice2;
    this.goodsDashPrice3 = goodsDashPrice3;
    this.goodsPrice = goodsPrice;
    this.goodsPrice1 = goodsPrice1;
    this.goodsPrice2 = goodsPrice2;
    this.goodsPrice3 = goodsPrice3;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.ivGoodsPhoto1 = ivGoodsPhoto1;
    this.ivGoodsPhoto2 = ivGoodsPhoto2;
    this.ivGoodsPhoto3 = ivGoodsPhoto3;
    this.llPrice = llPrice;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.llPrice3 = llPrice3;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsName1 = tvGoodsName1;
    this.tvGoodsName2 = tvGoodsName2;
    this.tvGoodsName3 = tvGoodsName3;
    this.tvGoodsSalesTag = tvGoodsSalesTag;
    this.tvGoodsSalesTag1 = tvGoodsSalesTag1;
    this.tvGoodsSalesTag2 = tvGoodsSalesTag2;
    this.tvGoodsSalesTag3 = tvGoodsSalesTag3;
    this.tvGoodsTag = tvGoodsTag;
    this.tvGoodsTag1 = tvGoodsTag1;
    this.tvGoodsTag2 = tvGoodsTag2;
    this.tvGoodsTag3 = tvGoodsTag3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsActivityDetailSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form inflates without a container, so layout attributes on the root that need
    // a parent's params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsActivityDetailSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps a single path through bind for both
    // cases. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_goods_activity_detail_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsActivityDetailSkeletonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow field order, with these check positions: add_layout 1 to 4,
      // goods_coupon_applied_view 5 to 8, goods_dash_price 9 to 12, goods_price 13 to 16,
      // iv_goods_photo 17 to 20, ll_price 21 to 24, tv_goods_name 25 to 28, tv_goods_sales_tag 29
      // to 32, tv_goods_tag 33 to 36.
      id = R.id.add_layout;
      // findChildViewById searches beneath the root, not the root itself, so an id set on the
      // ScrollView would not be found here.
      View addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // Each suffixed copy has its own check. add_layout being present says nothing about
      // add_layout1.
      id = R.id.add_layout1;
      View addLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout1 == null) {
        break missingId;
      }

      id = R.id.add_layout2;
      View addLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout2 == null) {
        break missingId;
      }

      id = R.id.add_layout3;
      View addLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout3 == null) {
        break missingId;
      }

      // Suppose goods_coupon_applied_view2 and tv_goods_tag were both absent. Check 7 fails first
      // and the message names goods_coupon_applied_view2, while tv_goods_tag is never searched.
      id = R.id.goods_coupon_applied_view;
      View goodsCouponAppliedView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view1;
      View goodsCouponAppliedView1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView1 == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view2;
      View goodsCouponAppliedView2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView2 == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view3;
      View goodsCouponAppliedView3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView3 == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      View goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_dash_price1;
      View goodsDashPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice1 == null) {
        break missingId;
      }

      id = R.id.goods_dash_price2;
      View goodsDashPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice2 == null) {
        break missingId;
      }

      id = R.id.goods_dash_price3;
      View goodsDashPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice3 == null) {
        break missingId;
      }

      // goods_price and goods_dash_price are distinct ids, each with its own four copies and its
      // own checks.
      id = R.id.goods_price;
      View goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_price1;
      View goodsPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice1 == null) {
        break missingId;
      }

      id = R.id.goods_price2;
      View goodsPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice2 == null) {
        break missingId;
      }

      id = R.id.goods_price3;
      View goodsPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice3 == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      View ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo1;
      View ivGoodsPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo2;
      View ivGoodsPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo3;
      View ivGoodsPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto3 == null) {
        break missingId;
      }

      id = R.id.ll_price;
      // The result is cast to ConstraintLayout on assignment, before the null check. A null passes
      // that cast, so a missing ll_price still takes the break.
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price1;
      ConstraintLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.ll_price2;
      ConstraintLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.ll_price3;
      ConstraintLayout llPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice3 == null) {
        break missingId;
      }

      // From here on, every remaining lookup is assigned to a plain View, so no cast can fail in
      // the last twelve checks.
      id = R.id.tv_goods_name;
      View tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name1;
      View tvGoodsName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name2;
      View tvGoodsName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name3;
      View tvGoodsName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName3 == null) {
        break missingId;
      }

      id = R.id.tv_goods_sales_tag;
      View tvGoodsSalesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSalesTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_sales_tag1;
      View tvGoodsSalesTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSalesTag1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_sales_tag2;
      View tvGoodsSalesTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSalesTag2 == null) {
        break missingId;
      }

      // If this fails, the message names tv_goods_sales_tag3 even when the tv_goods_tag views that
      // follow are also absent.
      id = R.id.tv_goods_sales_tag3;
      View tvGoodsSalesTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSalesTag3 == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      View tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag1;
      View tvGoodsTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag2;
      View tvGoodsTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag2 == null) {
        break missingId;
      }

      // Check 36, the last one. Reaching the return below means every id resolved to a non-null
      // view.
      id = R.id.tv_goods_tag3;
      View tvGoodsTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag3 == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is handed a root of another type,
      // for example one inflated from a different layout.
      return new RestaurantGoodsActivityDetailSkeletonLayoutBinding((ScrollView) rootView, addLayout,
          addLayout1, addLayout2, addLayout3, goodsCouponAppliedView, goodsCouponAppliedView1,
          goodsCouponAppliedView2, goodsCouponAppliedView3, goodsDashPrice, goodsDashPrice1,
          goodsDashPrice2, goodsDashPrice3, goodsPrice, goodsPrice1, goodsPrice2, goodsPrice3,
          ivGoodsPhoto, ivGoodsPhoto1, ivGoodsPhoto2, ivGoodsPhoto3, llPrice, llPrice1, llPrice2,
          llPrice3, tvGoodsName, tvGoodsName1, tvGoodsName2, tvGoodsName3, tvGoodsSalesTag,
          tvGoodsSalesTag1, tvGoodsSalesTag2, tvGoodsSalesTag3, tvGoodsTag, tvGoodsTag1,
          tvGoodsTag2, tvGoodsTag3);
    }
    // Each break leaves id at the value of the failed check. If check 13 fails, id equals
    // R.id.goods_price and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
