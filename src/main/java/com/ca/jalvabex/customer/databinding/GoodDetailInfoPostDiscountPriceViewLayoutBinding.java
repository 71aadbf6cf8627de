/*
 * Holds typed references to the eleven views of the post-discount price layout, so callers use
 * fields instead of repeated id lookups. inflate adds the layout's views straight into the
 * caller's parent and then passes that same parent to bind as the root. bind resolves each child
 * by id in a fixed order. It either builds the binding through the private constructor or throws
 * on the first child it cannot find. A built binding never changes, and getRoot returns whatever
 * view was bound.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailInfoColourTagsView;
import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailInfoNormalTagsView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.view.widgets.GoodDetailInfoInfoParameterView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailInfoPostDiscountPriceViewLayoutBinding implements ViewBinding {
  /**
   * Root of the binding. After inflate this is the caller's parent, not a view created from the
   * layout, which is why it is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * The public view fields are final and set only by the constructor, so each keeps the view that
   * bind found for it.
   */
  @NonNull
  public final ConstraintLayout clPostDiscountGoodInfo;

  @NonNull
  public final ConstraintLayout clPostDiscountPriceInfo;

  @NonNull
  public final AppCompatTextView tvGoodsPriceSuffix;

  @NonNull
  public final AppCompatTextView tvPostDiscountCouponAppliedInfo;

  @NonNull
  public final AppCompatTextView tvPostDiscountCouponAppliedPrice;

  @NonNull
  public final AppCompatTextView tvPostDiscountName;

  @NonNull
  public final AppCompatTextView tvPostDiscountPrice;

  @NonNull
  public final GoodsDetailAddLayout vGoodsAddView;

  @NonNull
  public final GoodDetailInfoColourTagsView vPostDiscountColourTagsView;

  @NonNull
  public final GoodDetailInfoNormalTagsView vPostDiscountNormalTagsView;

  @NonNull
  public final GoodDetailInfoInfoParameterView vPostDiscountParameterView;

  /**
   * Private so that bind is the only way to create a binding, which means every argument here was
   * found and is non-null.
   */
  private GoodDetailInfoPostDiscountPriceViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPostDiscountGoodInfo,
      @NonNull ConstraintLayout clPostDiscountPriceInfo,
      @NonNull AppCompatTextView tvGoodsPriceSuffix,
      @NonNull AppCompatTextView tvPostDiscountCouponAppliedInfo,
      @NonNull AppCompatTextView tvPostDiscountCouponAppliedPrice,
      @NonNull AppCompatTextView tvPostDiscountName, @NonNull AppCompatTextView tvPostDiscountPrice,
      @NonNull GoodsDetailAddLayout vGoodsAddView,
      @NonNull GoodDetailInfoColourTagsView vPostDiscountColourTagsView,
      @NonNull GoodDetailInfoNormalTagsView vPostDiscountNormalTagsView,
      @NonNull GoodDetailInfoInfoParameterView vPostDiscountParameterView) {
    this.rootView = rootView;
    this.clPostDiscountGoodInfo = clPostDiscountGoodInfo;
    this.clPostDiscountPriceInfo = clPostDiscountPriceInfo;
    this.tvGoodsPriceSuffix = tvGoodsPriceSuffix;
    this.tvPostDiscountCouponAppliedInfo = tvPostDiscountCouponAppliedInfo;
    this.tvPostDiscountCouponAppliedPrice = tvPostDiscountCouponAppliedPrice;
    this.tvPostDiscountName = tvPostDiscountName;
    this.tvPostDiscountPrice = tvPostDiscountPrice;
    this.vGoodsAddView = vGoodsAddView;
    this.vPostDiscountColourTagsView = vPostDiscountColourTagsView;
    this.vPostDiscountNormalTagsView = vPostDiscountNormalTagsView;
    this.vPostDiscountParameterView = vPostDiscountParameterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate this returns the parent argument itself, not a new view.
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoPostDiscountPriceViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null parent into
    // an immediate NullPointerException with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not kept
    // because the children are looked up under parent instead.
    inflater.inflate(R.layout.good_detail_info_post_discount_price_view_layout, parent);
    // Binding parent works because the layout's views were just added beneath it.
    return bind(parent);
  }

  @NonNull
  public static GoodDetailInfoPostDiscountPriceViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only one id is reported even
    // when several children are absent. For example, if tv_goods_price_suffix and v_goods_add_view
    // are both missing, the two ConstraintLayouts are found, the third lookup fails, and the
    // message names tv_goods_price_suffix.
    missingId: {
      id = R.id.cl_post_discount_good_info;
      // findChildViewById searches the views under rootView and returns null instead of throwing
      // when the id is absent, which is what the null checks rely on.
      ConstraintLayout clPostDiscountGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPostDiscountGoodInfo == null) {
        break missingId;
      }

      id = R.id.cl_post_discount_price_info;
      ConstraintLayout clPostDiscountPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPostDiscountPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_suffix;
      AppCompatTextView tvGoodsPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_post_discount_coupon_applied_info;
      AppCompatTextView tvPostDiscountCouponAppliedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDiscountCouponAppliedInfo == null) {
        break missingId;
      }

      id = R.id.tv_post_discount_coupon_applied_price;
      AppCompatTextView tvPostDiscountCouponAppliedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDiscountCouponAppliedPrice == null) {
        break missingId;
      }

      id = R.id.tv_post_discount_name;
      AppCompatTextView tvPostDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDiscountName == null) {
        break missingId;
      }

      id = R.id.tv_post_discount_price;
      AppCompatTextView tvPostDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDiscountPrice == null) {
        break missingId;
      }

      id = R.id.v_goods_add_view;
      GoodsDetailAddLayout vGoodsAddView = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAddView == null) {
        break missingId;
      }

      id = R.id.v_post_discount_colour_tags_view;
      GoodDetailInfoColourTagsView vPostDiscountColourTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vPostDiscountColourTagsView == null) {
        break missingId;
      }

      id = R.id.v_post_discount_normal_tags_view;
      GoodDetailInfoNormalTagsView vPostDiscountNormalTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vPostDiscountNormalTagsView == null) {
        break missingId;
      }

      id = R.id.v_post_discount_parameter_view;
      GoodDetailInfoInfoParameterView vPostDiscountParameterView = ViewBindings.findChildViewById(rootView, id);
      if (vPostDiscountParameterView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every constructor argument is non-null.
      return new GoodDetailInfoPostDiscountPriceViewLayoutBinding(rootView, clPostDiscountGoodInfo,
          clPostDiscountPriceInfo, tvGoodsPriceSuffix, tvPostDiscountCouponAppliedInfo,
          tvPostDiscountCouponAppliedPrice, tvPostDiscountName, tvPostDiscountPrice, vGoodsAddView,
          vPostDiscountColourTagsView, vPostDiscountNormalTagsView, vPostDiscountParameterView);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name,
    // in the form package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks any required child fails
    // at bind time, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
