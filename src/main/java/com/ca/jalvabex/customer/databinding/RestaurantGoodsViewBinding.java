/*
 * Binds the sixteen views of the restaurant_goods_view layout into final fields, using the
 * container passed to inflate as the binding's root. inflate adds the layout's views to that
 * non-null parent and then calls bind on the parent, so getRoot is the caller's own container.
 * bind looks up every id in a fixed order and calls the private constructor only after all sixteen
 * are found. The first absent id ends the lookup with a NullPointerException carrying its resource
 * name. No cast is applied to the root, so any View holding these ids can be bound.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRankAndPropagateView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsViewBinding implements ViewBinding {
  /**
   * Typed as View and never cast. On the inflate path this is the parent argument rather than a
   * newly inflated view.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is assigned once by the constructor from bind's lookup of the matching id,
   * and cannot be reassigned afterward.
   */
  @NonNull
  public final ImageView restaurantGoodsApostrophe;

  @NonNull
  public final RestaurantItemInformationView restaurantGoodsInformation;

  /**
   * This is a ConstraintLayout helper rather than a drawn view; its position comes from the views
   * it references in the layout.
   */
  @NonNull
  public final Barrier restaurantGoodsInformationBottom;

  @NonNull
  public final RestaurantItemLabelsView restaurantGoodsLabelsView;

  @NonNull
  public final RecyclerView restaurantGoodsList;

  @NonNull
  public final FrameLayout restaurantGoodsListFl;

  @NonNull
  public final AppCompatTextView restaurantGoodsMark;

  /**
   * Group is also a ConstraintLayout helper: setting its visibility applies to each view it
   * references, and it can override visibility set directly on those views.
   */
  @NonNull
  public final Group restaurantGoodsMarkAndPromotional;

  @NonNull
  public final View restaurantGoodsMarkPromotionalBg;

  @NonNull
  public final View restaurantGoodsMarkPromotionalBgLeft;

  @NonNull
  public final View restaurantGoodsMarkPromotionalBgRight;

  @NonNull
  public final RestaurantItemNameView restaurantGoodsNameView;

  @NonNull
  public final RestaurantItemPhotoView restaurantGoodsPhoto;

  @NonNull
  public final AppCompatTextView restaurantGoodsPromotional;

  @NonNull
  public final RestaurantItemRankAndPropagateView restaurantGoodsRankAndPropagateView;

  @NonNull
  public final RestaurantItemStatusView restaurantGoodsStatus;

  /**
   * Private constructor; bind is its only caller, so each field holds the non-null view found for
   * its id.
   */
  private RestaurantGoodsViewBinding(@NonNull View rootView,
      @NonNull ImageView restaurantGoodsApostrophe,
      @NonNull RestaurantItemInformationView restaurantGoodsInformation,
      @NonNull Barrier restaurantGoodsInformationBottom,
      @NonNull RestaurantItemLabelsView restaurantGoodsLabelsView,
      @NonNull RecyclerView restaurantGoodsList, @NonNull FrameLayout restaurantGoodsListFl,
      @NonNull AppCompatTextView restaurantGoodsMark,
      @NonNull Group restaurantGoodsMarkAndPromotional, @NonNull View restaurantGoodsMarkPromotionalBg,
      @NonNull View restaurantGoodsMarkPromotionalBgLeft,
      @NonNull View restaurantGoodsMarkPromotionalBgRight,
      @NonNull RestaurantItemNameView restaurantGoodsNameView,
      @NonNull RestaurantItemPhotoView restaurantGoodsPhoto,
      @NonNull AppCompatTextView restaurantGoodsPromotional,
      @NonNull RestaurantItemRankAndPropagateView restaurantGoodsRankAndPropagateView,
      @NonNull RestaurantItemStatusView restaurantGoodsStatus) {
    this.rootView = rootView;
    this.restaurantGoodsApostrophe = restaurantGoodsApostrophe;
    this.restaurantGoodsInformation = restaurantGoodsInformation;
    this.restaurantGoodsInformationBottom = restaurantGoodsInformationBottom;
    this.restaurantGoodsLabelsView = restaurantGoodsLabelsView;
    this.restaurantGoodsList = restaurantGoodsList;
    this.restaurantGoodsListFl = restaurantGoodsListFl;
    this.restaurantGoodsMark = restaurantGoodsMark;
    this.restaurantGoodsMarkAndPromotional = restaurantGoodsMarkAndPromotional;
    this.restaurantGoodsMarkPromotionalBg = restaurantGoodsMarkPromotionalBg;
    this.restaurantGoodsMarkPromotionalBgLeft = restaurantGoodsMarkPromotionalBgLeft;
    this.restaurantGoodsMarkPromotionalBgRight = restaurantGoodsMarkPromotionalBgRight;
    this.restaurantGoodsNameView = restaurantGoodsNameView;
    this.restaurantGoodsPhoto = restaurantGoodsPhoto;
    this.restaurantGoodsPromotional = restaurantGoodsPromotional;
    this.restaurantGoodsRankAndPropagateView = restaurantGoodsRankAndPropagateView;
    this.restaurantGoodsStatus = restaurantGoodsStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding is built through inflate, this is the parent passed there.
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected up front with the message "parent", since the layout's views must be
    // attached to an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views to parent. Its return value
    // is unused because bind is given parent directly.
    inflater.inflate(R.layout.restaurant_goods_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantGoodsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups go in the order below and the first absent id stops them. For example, with both
    // restaurant_goods_mark and restaurant_goods_status missing, id is left at
    // R.id.restaurant_goods_mark and only that name is reported.
    missingId: {
      id = R.id.restaurant_goods_apostrophe;
      // The variable's type fixes the generic return of findChildViewById, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      ImageView restaurantGoodsApostrophe = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsApostrophe == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_information;
      RestaurantItemInformationView restaurantGoodsInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsInformation == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_information_bottom;
      Barrier restaurantGoodsInformationBottom = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsInformationBottom == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_labels_view;
      RestaurantItemLabelsView restaurantGoodsLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsLabelsView == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_list;
      RecyclerView restaurantGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsList == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_list_fl;
      FrameLayout restaurantGoodsListFl = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsListFl == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark;
      AppCompatTextView restaurantGoodsMark = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMark == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_and_promotional;
      Group restaurantGoodsMarkAndPromotional = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkAndPromotional == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_promotional_bg;
      View restaurantGoodsMarkPromotionalBg = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBg == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_promotional_bg_left;
      View restaurantGoodsMarkPromotionalBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBgLeft == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_promotional_bg_right;
      View restaurantGoodsMarkPromotionalBgRight = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBgRight == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_name_view;
      RestaurantItemNameView restaurantGoodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_photo;
      RestaurantItemPhotoView restaurantGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_promotional;
      AppCompatTextView restaurantGoodsPromotional = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPromotional == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_rank_and_propagate_view;
      RestaurantItemRankAndPropagateView restaurantGoodsRankAndPropagateView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsRankAndPropagateView == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_status;
      RestaurantItemStatusView restaurantGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. The argument order must
      // match the constructor's parameter list, since several parameters share the type View or
      // AppCompatTextView and a swap would still compile.
      return new RestaurantGoodsViewBinding(rootView, restaurantGoodsApostrophe,
          restaurantGoodsInformation, restaurantGoodsInformationBottom, restaurantGoodsLabelsView,
          restaurantGoodsList, restaurantGoodsListFl, restaurantGoodsMark,
          restaurantGoodsMarkAndPromotional, restaurantGoodsMarkPromotionalBg,
          restaurantGoodsMarkPromotionalBgLeft, restaurantGoodsMarkPromotionalBgRight,
          restaurantGoodsNameView, restaurantGoodsPhoto, restaurantGoodsPromotional,
          restaurantGoodsRankAndPropagateView, restaurantGoodsStatus);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When reached through inflate, the layout's views have already been added to parent before
    // this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
