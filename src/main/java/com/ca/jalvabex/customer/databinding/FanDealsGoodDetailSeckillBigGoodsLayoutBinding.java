/*
 * Binds the fan_deals_good_detail_seckill_big_goods_layout layout, giving one final field for each
 * of its fourteen named child views under a ConstraintLayout root. These are a nested
 * ConstraintLayout, two plain ImageViews, two GlideImageViewCompat views and nine text views.
 * inflate builds the tree and hands its root to bind, which is the only place the views are
 * resolved. bind looks the fourteen IDs up one after another in a fixed order and returns a
 * binding only when all are present. The first missing ID stops the search and is reported by name
 * in a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodDetailSeckillBigGoodsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. bind finds it by ID like any leaf view, and its own
   * children still get their own fields because each lookup searches the root's whole subtree.
   */
  @NonNull
  public final ConstraintLayout clSeckillBigGoodsPriceInfo;

  /**
   * A plain android.widget.ImageView, unlike the two GlideImageViewCompat fields below; the layout
   * element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivSeckillBigGoodsBtn;

  @NonNull
  public final ImageView ivSeckillBigGoodsDepreciate;

  /**
   * GlideImageViewCompat from ca.jalvabex.android.widgets.image; declaring a different view class
   * under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat ivSeckillBigGoodsPhoto;

  @NonNull
  public final GlideImageViewCompat ivSeckillBigGoodsSoldOut;

  /**
   * All nine tv fields use the AppCompatTextView from com.jalvabex.ca.common.widgets.basic, so the
   * layout must declare that class for each of them.
   */
  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsDepreciateInfo;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsDepreciatePrice;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsName;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsPrice;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsRestaurantName;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsScore;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsSeckill;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsStock;

  @NonNull
  public final AppCompatTextView tvSeckillBigGoodsTag;

  /**
   * Parameter order matches the order of the fields and of the lookups in bind. Adding a view
   * means changing the fields, this list, the assignments and the call in bind together.
   */
  private FanDealsGoodDetailSeckillBigGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSeckillBigGoodsPriceInfo,
      @NonNull ImageView ivSeckillBigGoodsBtn, @NonNull ImageView ivSeckillBigGoodsDepreciate,
      @NonNull GlideImageViewCompat ivSeckillBigGoodsPhoto,
      @NonNull GlideImageViewCompat ivSeckillBigGoodsSoldOut,
      @NonNull AppCompatTextView tvSeckillBigGoodsDepreciateInfo,
      @NonNull AppCompatTextView tvSeckillBigGoodsDepreciatePrice,
      @NonNull AppCompatTextView tvSeckillBigGoodsName,
      @NonNull AppCompatTextView tvSeckillBigGoodsPrice,
      @NonNull AppCompatTextView tvSeckillBigGoodsRestaurantName,
      @NonNull AppCompatTextView tvSeckillBigGoodsScore,
      @NonNull AppCompatTextView tvSeckillBigGoodsSeckill,
      @NonNull AppCompatTextView tvSeckillBigGoodsStock,
      @NonNull AppCompatTextView tvSeckillBigGoodsTag) {
    this.rootView = rootView;
    this.clSeckillBigGoodsPriceInfo = clSeckillBigGoodsPriceInfo;
    this.ivSeckillBigGoodsBtn = ivSeckillBigGoodsBtn;
    this.ivSeckillBigGoodsDepreciate = ivSeckillBigGoodsDepreciate;
    this.ivSeckillBigGoodsPhoto = ivSeckillBigGoodsPhoto;
    this.ivSeckillBigGoodsSoldOut = ivSeckillBigGoodsSoldOut;
    this.tvSeckillBigGoodsDepreciateInfo = tvSeckillBigGoodsDepreciateInfo;
    this.tvSeckillBigGoodsDepreciatePrice = tvSeckillBigGoodsDepreciatePrice;
    this.tvSeckillBigGoodsName = tvSeckillBigGoodsName;
    this.tvSeckillBigGoodsPrice = tvSeckillBigGoodsPrice;
    this.tvSeckillBigGoodsRestaurantName = tvSeckillBigGoodsRestaurantName;
    this.tvSeckillBigGoodsScore = tvSeckillBigGoodsScore;
    this.tvSeckillBigGoodsSeckill = tvSeckillBigGoodsSeckill;
    this.tvSeckillBigGoodsStock = tvSeckillBigGoodsStock;
    this.tvSeckillBigGoodsTag = tvSeckillBigGoodsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FanDealsGoodDetailSeckillBigGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes get no
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodDetailSeckillBigGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root and not parent. Attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.fan_deals_good_detail_seckill_big_goods_layout, parent,
        false);
    if (attachToParent) {
      // Only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodDetailSeckillBigGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the constructor call and lands on the error path, with
    // id still holding the failed lookup.
    missingId: {
      // If tv_seckill_big_goods_stock is the only absent view, the twelve lookups before it
      // succeed, id holds R.id.tv_seckill_big_goods_stock when the break runs, and
      // tv_seckill_big_goods_tag is never looked up.
      id = R.id.cl_seckill_big_goods_price_info;
      ConstraintLayout clSeckillBigGoodsPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSeckillBigGoodsPriceInfo == null) {
        break missingId;
      }

      id = R.id.iv_seckill_big_goods_btn;
      ImageView ivSeckillBigGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillBigGoodsBtn == null) {
        break missingId;
      }

      id = R.id.iv_seckill_big_goods_depreciate;
      ImageView ivSeckillBigGoodsDepreciate = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillBigGoodsDepreciate == null) {
        break missingId;
      }

      id = R.id.iv_seckill_big_goods_photo;
      // The result takes the type of this local, so a layout that puts another view class under
      // this ID fails here with ClassCastException rather than at the null check.
      GlideImageViewCompat ivSeckillBigGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillBigGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.iv_seckill_big_goods_sold_out;
      GlideImageViewCompat ivSeckillBigGoodsSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillBigGoodsSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_depreciate_info;
      AppCompatTextView tvSeckillBigGoodsDepreciateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsDepreciateInfo == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_depreciate_price;
      AppCompatTextView tvSeckillBigGoodsDepreciatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsDepreciatePrice == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_name;
      AppCompatTextView tvSeckillBigGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_price;
      AppCompatTextView tvSeckillBigGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_restaurant_name;
      AppCompatTextView tvSeckillBigGoodsRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_score;
      AppCompatTextView tvSeckillBigGoodsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsScore == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_seckill;
      AppCompatTextView tvSeckillBigGoodsSeckill = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsSeckill == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_stock;
      AppCompatTextView tvSeckillBigGoodsStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsStock == null) {
        break missingId;
      }

      id = R.id.tv_seckill_big_goods_tag;
      AppCompatTextView tvSeckillBigGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillBigGoodsTag == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new FanDealsGoodDetailSeckillBigGoodsLayoutBinding((ConstraintLayout) rootView,
          clSeckillBigGoodsPriceInfo, ivSeckillBigGoodsBtn, ivSeckillBigGoodsDepreciate,
          ivSeckillBigGoodsPhoto, ivSeckillBigGoodsSoldOut, tvSeckillBigGoodsDepreciateInfo,
          tvSeckillBigGoodsDepreciatePrice, tvSeckillBigGoodsName, tvSeckillBigGoodsPrice,
          tvSeckillBigGoodsRestaurantName, tvSeckillBigGoodsScore, tvSeckillBigGoodsSeckill,
          tvSeckillBigGoodsStock, tvSeckillBigGoodsTag);
    }
    // Converts the failed numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks any of the fourteen IDs fails at bind time instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
