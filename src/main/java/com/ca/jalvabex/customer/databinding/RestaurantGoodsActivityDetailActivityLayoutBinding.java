/*
 * Binds a layout rooted in a ConstraintLayout to seven required children, among them a
 * RecyclerView, a MiniShopCartView and a second ConstraintLayout. Either inflate overload ends in
 * bind, which resolves each id in turn and builds the holder only when all seven are found. The
 * first missing id stops the search and is named in a NullPointerException. The fields are final
 * and public, so callers read views directly without further lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsActivityDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final MiniShopCartView shopCartCardLayout;

  @NonNull
  public final FrameLayout shopCartContainerLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View skeletonView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout toolBar;

  private RestaurantGoodsActivityDetailActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull RecyclerView goodsList,
      @NonNull MiniShopCartView shopCartCardLayout,
      @NonNull FrameLayout shopCartContainerLayout, @NonNull View skeletonView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.goodsList = goodsList;
    this.shopCartCardLayout = shopCartCardLayout;
    this.shopCartContainerLayout = shopCartContainerLayout;
    this.skeletonView = skeletonView;
    this.titleText = titleText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsActivityDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form inflates without a container, so layout attributes on the root that need
    // a parent's params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsActivityDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets the inflater use parent for layout params without attaching the
    // root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.restaurant_goods_activity_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsActivityDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.back_image;
      // findChildViewById searches beneath the root. Lookups run in field order, so when several
      // ids are absent only the first is reported: back_image is reported ahead of goods_list.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.shop_cart_card_layout;
      // The lookup result is cast to MiniShopCartView on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view exception.
      MiniShopCartView shopCartCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCardLayout == null) {
        break missingId;
      }

      id = R.id.shop_cart_container_layout;
      FrameLayout shopCartContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartContainerLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // tool_bar is checked last, so a root missing only this id still runs all six earlier
      // lookups before failing.
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot returns, and this throws
      // ClassCastException for any other root type.
      return new RestaurantGoodsActivityDetailActivityLayoutBinding((ConstraintLayout) rootView,
          backImage, goodsList, shopCartCardLayout, shopCartContainerLayout, skeletonView,
          titleText, toolBar);
    }
    // getResourceName gives the package:type/entry form. If title_text were missing, the message
    // would end in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
