/*
 * Binds the goods-detail bottom card, a LinearLayout holding the price area, the dash-price text
 * and the add-to-cart controls. inflate builds the layout detached, may add it to a parent, and
 * passes the root to bind. bind finds seven children in order, and the first one,
 * add_cart_count_layout, is wrapped in its own ItemGoodDetailFooterviewBinding. Any missing id
 * ends binding with a NullPointerException naming it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

/**
 * GoodsDetailBottomCardView
 * @see ItemGoodDetailFooterviewBinding
 */
public final class GoodsDetailBottomCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the add-to-cart count layout instead of the view itself, so its
   * inner views are reached through this field's own fields.
   */
  @NonNull
  public final ItemGoodDetailFooterviewBinding addCartCountLayout;

  @NonNull
  public final TextView dashInfoTv;

  @NonNull
  public final ConstraintLayout goodsAddToCardLayout;

  @NonNull
  public final ConstraintLayout goodsDetailCardPriceLayout;

  @NonNull
  public final TextView tvGoodsDetailAddCard;

  @NonNull
  public final StrickTextView tvGoodsDetailDashPrice;

  @NonNull
  public final TextView tvGoodsDetailSellPrice;

  private GoodsDetailBottomCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGoodDetailFooterviewBinding addCartCountLayout, @NonNull TextView dashInfoTv,
      @NonNull ConstraintLayout goodsAddToCardLayout,
      @NonNull ConstraintLayout goodsDetailCardPriceLayout, @NonNull TextView tvGoodsDetailAddCard,
      @NonNull StrickTextView tvGoodsDetailDashPrice, @NonNull TextView tvGoodsDetailSellPrice) {
    this.rootView = rootView;
    this.addCartCountLayout = addCartCountLayout;
    this.dashInfoTv = dashInfoTv;
    this.goodsAddToCardLayout = goodsAddToCardLayout;
    this.goodsDetailCardPriceLayout = goodsDetailCardPriceLayout;
    this.tvGoodsDetailAddCard = tvGoodsDetailAddCard;
    this.tvGoodsDetailDashPrice = tvGoodsDetailDashPrice;
    this.tvGoodsDetailSellPrice = tvGoodsDetailSellPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBottomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBottomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_bottom_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBottomCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.add_cart_count_layout;
      // Kept only as a plain View, because just its nested binding is stored.
      View addCartCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartCountLayout == null) {
        break missingId;
      }
      // The nested bind runs right after this view is found and before the other six lookups, and
      // it works only on the subtree under add_cart_count_layout.
      ItemGoodDetailFooterviewBinding binding_addCartCountLayout = ItemGoodDetailFooterviewBinding.bind(addCartCountLayout);

      id = R.id.dash_info_tv;
      TextView dashInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dashInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_add_to_card_layout;
      ConstraintLayout goodsAddToCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsAddToCardLayout == null) {
        break missingId;
      }

      id = R.id.goods_detail_card_price_layout;
      ConstraintLayout goodsDetailCardPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailCardPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_add_card;
      TextView tvGoodsDetailAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailAddCard == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_dash_price;
      StrickTextView tvGoodsDetailDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_sell_price;
      TextView tvGoodsDetailSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailSellPrice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and is reached only when all seven lookups have
      // succeeded.
      return new GoodsDetailBottomCardViewBinding((LinearLayout) rootView,
          binding_addCartCountLayout, dashInfoTv, goodsAddToCardLayout, goodsDetailCardPriceLayout,
          tvGoodsDetailAddCard, tvGoodsDetailDashPrice, tvGoodsDetailSellPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
