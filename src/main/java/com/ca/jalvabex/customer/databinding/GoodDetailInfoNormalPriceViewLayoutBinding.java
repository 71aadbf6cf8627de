/*
 * Binds the normal-price section of a goods detail view: four text views plus colour tags, normal
 * tags, an add-to-cart layout and a parameter view. Unlike the other bindings, inflate requires a
 * parent. The layout's children are inflated straight into that parent, and bind is then called on
 * the parent, so the parent becomes the binding's root. bind looks up the eight required children
 * in order and throws on the first one that is missing. The root is never cast, so any View can
 * serve as the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailInfoColourTagsView;
import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailInfoNormalTagsView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.view.widgets.GoodDetailInfoInfoParameterView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailInfoNormalPriceViewLayoutBinding implements ViewBinding {
  /**
   * This holds whatever view bind was given. After inflate, it is the caller's parent, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodsPriceSuffix;

  @NonNull
  public final AppCompatTextView tvNormalDashPrice;

  @NonNull
  public final AppCompatTextView tvNormalName;

  @NonNull
  public final AppCompatTextView tvNormalPrice;

  @NonNull
  public final GoodDetailInfoColourTagsView vColourTagsView;

  @NonNull
  public final GoodsDetailAddLayout vGoodsAddLayout;

  @NonNull
  public final GoodDetailInfoNormalTagsView vNormalTagsView;

  @NonNull
  public final GoodDetailInfoInfoParameterView vParameterView;

  private GoodDetailInfoNormalPriceViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodsPriceSuffix,
      @NonNull AppCompatTextView tvNormalDashPrice, @NonNull AppCompatTextView tvNormalName,
      @NonNull AppCompatTextView tvNormalPrice,
      @NonNull GoodDetailInfoColourTagsView vColourTagsView,
      @NonNull GoodsDetailAddLayout vGoodsAddLayout,
      @NonNull GoodDetailInfoNormalTagsView vNormalTagsView,
      @NonNull GoodDetailInfoInfoParameterView vParameterView) {
    this.rootView = rootView;
    this.tvGoodsPriceSuffix = tvGoodsPriceSuffix;
    this.tvNormalDashPrice = tvNormalDashPrice;
    this.tvNormalName = tvNormalName;
    this.tvNormalPrice = tvNormalPrice;
    this.vColourTagsView = vColourTagsView;
    this.vGoodsAddLayout = vGoodsAddLayout;
    this.vNormalTagsView = vNormalTagsView;
    this.vParameterView = vParameterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoNormalPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a clear
    // message. Without this check, the failure would surface inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated content to parent. The
    // layout's views therefore become parent's descendants.
    inflater.inflate(R.layout.good_detail_info_normal_price_view_layout, parent);
    // Binding on parent works because the lookups search all of parent's descendants, which now
    // include the freshly inflated children.
    return bind(parent);
  }

  @NonNull
  public static GoodDetailInfoNormalPriceViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failing lookup. For example, if all four text views and
    // vColourTagsView resolve but v_goods_add_layout does not, id equals R.id.v_goods_add_layout,
    // and the exception names that resource while the last two lookups are skipped.
    missingId: {
      id = R.id.tv_goods_price_suffix;
      AppCompatTextView tvGoodsPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_normal_dash_price;
      AppCompatTextView tvNormalDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_normal_name;
      AppCompatTextView tvNormalName = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalName == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      AppCompatTextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.v_colour_tags_view;
      GoodDetailInfoColourTagsView vColourTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vColourTagsView == null) {
        break missingId;
      }

      id = R.id.v_goods_add_layout;
      GoodsDetailAddLayout vGoodsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAddLayout == null) {
        break missingId;
      }

      id = R.id.v_normal_tags_view;
      GoodDetailInfoNormalTagsView vNormalTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vNormalTagsView == null) {
        break missingId;
      }

      id = R.id.v_parameter_view;
      GoodDetailInfoInfoParameterView vParameterView = ViewBindings.findChildViewById(rootView, id);
      if (vParameterView == null) {
        break missingId;
      }

      // The constructor receives rootView uncast, so construction cannot fail once all eight
      // children are found.
      return new GoodDetailInfoNormalPriceViewLayoutBinding(rootView, tvGoodsPriceSuffix,
          tvNormalDashPrice, tvNormalName, tvNormalPrice, vColourTagsView, vGoodsAddLayout,
          vNormalTagsView, vParameterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
