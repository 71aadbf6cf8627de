/*
 * Holds typed references to the goods search screen layout: a ConstraintLayout root with a search
 * container, a mini shop cart view and a cart container. inflate builds the tree and passes its
 * root to bind. bind resolves the three views by id in a fixed order and returns an instance only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;

public final class GoodsSearchActivityV2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout goodsSearchContainer;

  @NonNull
  public final MiniShopCartView shopCartCardLayout;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  private GoodsSearchActivityV2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout goodsSearchContainer, @NonNull MiniShopCartView shopCartCardLayout,
      @NonNull FrameLayout shopCartContainerLayout) {
    this.rootView = rootView;
    this.goodsSearchContainer = goodsSearchContainer;
    this.shopCartCardLayout = shopCartCardLayout;
    this.shopCartContainerLayout = shopCartContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchActivityV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchActivityV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than parent, so bind receives the
    // right tree. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.goods_search_activity_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchActivityV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break carries the id that failed. For example, if
    // shop_cart_card_layout is absent, goods_search_container has already been found, the break
    // happens with id equal to R.id.shop_cart_card_layout, and shop_cart_container_layout is never
    // searched.
    missingId: {
      id = R.id.goods_search_container;
      FrameLayout goodsSearchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchContainer == null) {
        break missingId;
      }

      id = R.id.shop_cart_card_layout;
      MiniShopCartView shopCartCardLayout =
          (MiniShopCartView) ViewBindings.findChildViewById(rootView, id);
      if (shopCartCardLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsSearchActivityV2LayoutBinding((ConstraintLayout) rootView,
          goodsSearchContainer, shopCartCardLayout, shopCartContainerLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
