/*
 * Holds typed references to the three child views of the fan deals goods-list layout, so callers
 * need no id lookups of their own. inflate adds the layout's views straight into the given parent
 * and then hands that parent to bind, so the parent itself becomes the root. bind finds each
 * required child by id and builds the holder only when all three are present; otherwise it throws,
 * naming the first id it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Fan deals 商品详情商品列表view
 */
public final class FanDealsGoodsDetailGoodsListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGoodsListShadow;

  @NonNull
  public final RecyclerView rvFanDealsGoodsList;

  @NonNull
  public final AppCompatTextView tvGoodsListAll;

  private FanDealsGoodsDetailGoodsListViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGoodsListShadow, @NonNull RecyclerView rvFanDealsGoodsList,
      @NonNull AppCompatTextView tvGoodsListAll) {
    this.rootView = rootView;
    this.clGoodsListShadow = clGoodsListShadow;
    this.rvFanDealsGoodsList = rvFanDealsGoodsList;
    this.tvGoodsListAll = tvGoodsListAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsDetailGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @NonNull ViewGroup parent) {
    // The explicit check gives a named exception up front, because the parent doubles as the
    // binding root and nothing could be bound without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent and returns parent, so the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.fan_deals_goods_detail_goods_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FanDealsGoodsDetailGoodsListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before checking, so a break leaves id at the first missing
    // view; for example, if only tv_goods_list_all is absent, the first two lookups succeed and
    // the message names tv_goods_list_all.
    missingId: {
      id = R.id.cl_goods_list_shadow;
      ConstraintLayout clGoodsListShadow = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsListShadow == null) {
        break missingId;
      }

      id = R.id.rv_fan_deals_goods_list;
      RecyclerView rvFanDealsGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvFanDealsGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_all;
      AppCompatTextView tvGoodsListAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListAll == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailGoodsListViewBinding(rootView, clGoodsListShadow,
          rvFanDealsGoodsList, tvGoodsListAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
