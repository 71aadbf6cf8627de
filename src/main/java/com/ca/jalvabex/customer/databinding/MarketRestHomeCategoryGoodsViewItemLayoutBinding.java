/*
 * Binds the views of market_rest_home_category_goods_view_item_layout after inflating that layout
 * directly into an existing parent. inflate adds the layout's content to parent and then binds
 * parent itself, so the binding's root is the caller's ViewGroup rather than a view created by
 * this layout. bind finds a RecyclerView, three AppCompatTextView and a background View under that
 * root, and throws if any of them is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeCategoryGoodsViewItemLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; through inflate that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCategoryGoodsList;

  @NonNull
  public final AppCompatTextView tvCategoryGoodsMore;

  @NonNull
  public final AppCompatTextView tvCategoryGoodsSubTitle;

  @NonNull
  public final AppCompatTextView tvCategoryGoodsTitle;

  @NonNull
  public final View vCategoryGoodsBg;

  private MarketRestHomeCategoryGoodsViewItemLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvCategoryGoodsList, @NonNull AppCompatTextView tvCategoryGoodsMore,
      @NonNull AppCompatTextView tvCategoryGoodsSubTitle,
      @NonNull AppCompatTextView tvCategoryGoodsTitle, @NonNull View vCategoryGoodsBg) {
    this.rootView = rootView;
    this.rvCategoryGoodsList = rvCategoryGoodsList;
    this.tvCategoryGoodsMore = tvCategoryGoodsMore;
    this.tvCategoryGoodsSubTitle = tvCategoryGoodsSubTitle;
    this.tvCategoryGoodsTitle = tvCategoryGoodsTitle;
    this.vCategoryGoodsBg = vCategoryGoodsBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and the layout is always attached to it. A null parent throws
   * NullPointerException with the message parent before anything is inflated.
   */
  @NonNull
  public static MarketRestHomeCategoryGoodsViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the content and returns parent.
    // The result is therefore discarded, and bind searches parent.
    inflater.inflate(R.layout.market_rest_home_category_goods_view_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketRestHomeCategoryGoodsViewItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks the five IDs in order and reports only the first missing one. For example, with
    // tv_category_goods_more and v_category_goods_bg both absent, the message names
    // tv_category_goods_more.
    missingId: {
      id = R.id.rv_category_goods_list;
      RecyclerView rvCategoryGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_category_goods_more;
      AppCompatTextView tvCategoryGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryGoodsMore == null) {
        break missingId;
      }

      id = R.id.tv_category_goods_sub_title;
      AppCompatTextView tvCategoryGoodsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryGoodsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_goods_title;
      AppCompatTextView tvCategoryGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryGoodsTitle == null) {
        break missingId;
      }

      id = R.id.v_category_goods_bg;
      View vCategoryGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryGoodsBg == null) {
        break missingId;
      }

      // No cast on the root: it is stored as the given View, so any view type, including the
      // caller's parent, can serve as root.
      return new MarketRestHomeCategoryGoodsViewItemLayoutBinding(rootView, rvCategoryGoodsList,
          tvCategoryGoodsMore, tvCategoryGoodsSubTitle, tvCategoryGoodsTitle, vCategoryGoodsBg);
    }
    // getResourceName gives the full package:id/entry name for the message; an ID unknown to these
    // resources would instead throw from this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
