/*
 * Binds one item of the horizontal goods list: an add-goods control, a special icon widget, a
 * goods image, and name, price and dash price texts. bind checks that each of these six views
 * exists under a ConstraintLayout root before constructing the binding. Both inflate overloads end
 * in bind, so a returned binding has every field non-null. A missing view stops the process with a
 * NullPointerException carrying that view's resource name.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeAddGoodsLayout;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeHorizontalGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketRestHomeAddGoodsLayout addGoodsView;

  @NonNull
  public final GoodsSpecialIconWidget goodsSpecialIcon;

  @NonNull
  public final GlideImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  /**
   * Private and unchecked; the non-null guarantee for its arguments comes from the checks in bind.
   */
  private MarketRestHomeHorizontalGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketRestHomeAddGoodsLayout addGoodsView,
      @NonNull GoodsSpecialIconWidget goodsSpecialIcon, @NonNull GlideImageView ivGoods,
      @NonNull AppCompatTextView tvGoodsDashPrice, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice) {
    this.rootView = rootView;
    this.addGoodsView = addGoodsView;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.ivGoods = ivGoods;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeHorizontalGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a root without a parent, so any layout params come only from the item layout itself.
    // Callers that need parent-based params should use the three-argument form with attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeHorizontalGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to parent while
    // leaving the item unattached. That is the result when attachToParent is false and the
    // caller's container adds the view later.
    View root = inflater.inflate(R.layout.market_rest_home_horizontal_goods_item_layout, parent, false);
    // A null parent combined with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeHorizontalGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.add_goods_view;
      MarketRestHomeAddGoodsLayout addGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsView == null) {
        break missingId;
      }

      id = R.id.goods_special_icon;
      GoodsSpecialIconWidget goodsSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      GlideImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      AppCompatTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root cast requires the item layout's top view to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new MarketRestHomeHorizontalGoodsItemLayoutBinding((ConstraintLayout) rootView,
          addGoodsView, goodsSpecialIcon, ivGoods, tvGoodsDashPrice, tvGoodsName, tvGoodsPrice);
    }
    // getResourceName expects id to be a real resource id, which holds because id always comes
    // from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a resource. For example, it ends with :id/tv_goods_price when only that
    // last view is absent and the five earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
