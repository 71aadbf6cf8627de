/*
 * Binds a restaurant module layout that lists goods: a LinearLayout root holding a RecyclerView of
 * goods, a RestaurantPhotoView, a RestaurantInformationView, a name TextView, an arrow ImageView
 * and a MaterialTagFlowLayout. inflate builds the layout and passes the result to bind, which is
 * also usable on an existing view. bind looks up the six children by id in field order and builds
 * an instance only when all are found. Otherwise it throws a NullPointerException whose message
 * holds the full resource name of the first id not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantPhotoView;

public final class CommonNormalRestaurantGoodsModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is handed over as inflated; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final RestaurantPhotoView photoView;

  @NonNull
  public final RestaurantInformationView restaurantInfoView;

  @NonNull
  public final TextView restaurantNameTv;

  @NonNull
  public final ImageView tagArrowIv;

  @NonNull
  public final MaterialTagFlowLayout tagFlowLayout;

  private CommonNormalRestaurantGoodsModuleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsListView, @NonNull RestaurantPhotoView photoView,
      @NonNull RestaurantInformationView restaurantInfoView, @NonNull TextView restaurantNameTv,
      @NonNull ImageView tagArrowIv, @NonNull MaterialTagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.goodsListView = goodsListView;
    this.photoView = photoView;
    this.restaurantInfoView = restaurantInfoView;
    this.restaurantNameTv = restaurantNameTv;
    this.tagArrowIv = tagArrowIv;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNormalRestaurantGoodsModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNormalRestaurantGoodsModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only shapes the root's layout params; attachment happens below, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_normal_restaurant_goods_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNormalRestaurantGoodsModuleLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Six lookups run in the order below, and each break leaves id set to the view just searched:
    // if goods_list_view is found but photo_view is not, the message names photo_view, even if
    // later views are also absent.
    missingId: {
      id = R.id.goods_list_view;
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // Declared as RestaurantPhotoView, so a view of another type under photo_view throws a
      // ClassCastException here instead of leaving the block.
      RestaurantPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.restaurant_info_view;
      RestaurantInformationView restaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoView == null) {
        break missingId;
      }

      id = R.id.restaurant_name_tv;
      TextView restaurantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTv == null) {
        break missingId;
      }

      id = R.id.tag_arrow_iv;
      ImageView tagArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowIv == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      MaterialTagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new CommonNormalRestaurantGoodsModuleLayoutBinding((LinearLayout) rootView,
          goodsListView, photoView, restaurantInfoView, restaurantNameTv, tagArrowIv, tagFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
