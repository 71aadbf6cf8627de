/*
 * Binds the coupon exchange-goods dialog layout, exposing its close icon, list and title as
 * fields. The root view doubles as the background field, so clExchangeGoodsBg and getRoot() return
 * the same ConstraintLayout. inflate loads the layout, optionally adds it to a parent, then defers
 * to bind. bind finds three children in a fixed order and throws on the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantCouponExchangeGoodsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExchangeGoodsBg;

  @NonNull
  public final AppCompatImageView ivExchangeGoodsClose;

  @NonNull
  public final RecyclerView rvExchangeGoodsList;

  @NonNull
  public final AppCompatTextView tvExchangeGoodsTitle;

  private RestaurantCouponExchangeGoodsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExchangeGoodsBg,
      @NonNull AppCompatImageView ivExchangeGoodsClose, @NonNull RecyclerView rvExchangeGoodsList,
      @NonNull AppCompatTextView tvExchangeGoodsTitle) {
    this.rootView = rootView;
    this.clExchangeGoodsBg = clExchangeGoodsBg;
    this.ivExchangeGoodsClose = ivExchangeGoodsClose;
    this.rvExchangeGoodsList = rvExchangeGoodsList;
    this.tvExchangeGoodsTitle = tvExchangeGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantCouponExchangeGoodsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantCouponExchangeGoodsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params made for that
    // parent; attachToParent then decides whether it is added, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.restaurant_coupon_exchange_goods_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantCouponExchangeGoodsDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The background needs no lookup because it is the root itself, so it can never trigger the
      // missing-view break; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException instead.
      ConstraintLayout clExchangeGoodsBg = (ConstraintLayout) rootView;

      // Lookup order fixes which id is reported: if both the close icon and the list are absent,
      // only iv_exchange_goods_close appears in the message.
      id = R.id.iv_exchange_goods_close;
      AppCompatImageView ivExchangeGoodsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeGoodsClose == null) {
        break missingId;
      }

      id = R.id.rv_exchange_goods_list;
      RecyclerView rvExchangeGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_exchange_goods_title;
      AppCompatTextView tvExchangeGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodsTitle == null) {
        break missingId;
      }

      return new RestaurantCouponExchangeGoodsDialogLayoutBinding((ConstraintLayout) rootView,
          clExchangeGoodsBg, ivExchangeGoodsClose, rvExchangeGoodsList, tvExchangeGoodsTitle);
    }
    // Reached only through a break; id still holds the failing lookup, which getResourceName
    // renders with its package and type for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
