/*
 * Holds typed references to the introduce card's children: a GoodsDetailAddLayout, the goods name
 * text and a GoodDetailInfoInfoParameterView. inflate merges the layout's views into the supplied
 * parent and binds against that parent. bind requires all three views, in a fixed order, and
 * throws with the missing view's resource name as soon as one lookup fails.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.view.widgets.GoodDetailInfoInfoParameterView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAddLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 商品详情页，商品介绍card View 里面的component
 */
public final class FanDealsGoodsDetailIntroduceCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodsDetailAddLayout goodsAddLayout;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final GoodDetailInfoInfoParameterView vGoodsParameterView;

  private FanDealsGoodsDetailIntroduceCardViewBinding(@NonNull View rootView,
      @NonNull GoodsDetailAddLayout goodsAddLayout, @NonNull AppCompatTextView tvGoodsName,
      @NonNull GoodDetailInfoInfoParameterView vGoodsParameterView) {
    this.rootView = rootView;
    this.goodsAddLayout = goodsAddLayout;
    this.tvGoodsName = tvGoodsName;
    this.vGoodsParameterView = vGoodsParameterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsDetailIntroduceCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @SuppressWarnings("unused") @NonNull ViewGroup parent
  ) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because the root argument is non-null; parent, not a new view, becomes
    // what bind inspects and what getRoot later returns.
    inflater.inflate(R.layout.fan_deals_goods_detail_introduce_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FanDealsGoodsDetailIntroduceCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then still holds that view's
    // resource id for the error message below.
    missingId: {
      id = R.id.goods_add_layout;
      GoodsDetailAddLayout goodsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsAddLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.v_goods_parameter_view;
      GoodDetailInfoInfoParameterView vGoodsParameterView = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsParameterView == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailIntroduceCardViewBinding(rootView, goodsAddLayout, tvGoodsName,
          vGoodsParameterView);
    }
    // getResourceName turns the int id into its readable package:type/entry name; this runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
