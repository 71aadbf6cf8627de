/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, and exposes
 * eleven child views of a goods advertisement card as typed fields. Score, status and rank are
 * reached through one combined view. inflate attaches the views to the parent, then calls bind on
 * that parent, so the binding's root is the parent container itself. bind checks each child in a
 * fixed order and throws a NullPointerException naming the first one absent, constructing the
 * binding only when all are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoViewV2;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantScoreAndStatusAndRankView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsAdViewV2Binding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which after inflate is the parent container; it is never
   * cast to a narrower type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView restaurantGoodsApostrophe;

  @NonNull
  public final RestaurantItemInformationViewV2 restaurantGoodsInformation;

  @NonNull
  public final RestaurantItemLabelsView restaurantGoodsLabelsView;

  @NonNull
  public final RecyclerView restaurantGoodsList;

  @NonNull
  public final FrameLayout restaurantGoodsListFl;

  @NonNull
  public final AppCompatTextView restaurantGoodsMark;

  /**
   * Declared as a plain View, so any view type with this ID passes the lookup.
   */
  @NonNull
  public final View restaurantGoodsMarkPromotionalBg;

  @NonNull
  public final RestaurantItemNameViewV2 restaurantGoodsNameView;

  @NonNull
  public final RestaurantItemPhotoViewV2 restaurantGoodsPhoto;

  @NonNull
  public final AppCompatTextView restaurantGoodsPromotional;

  @NonNull
  public final RestaurantScoreAndStatusAndRankView restaurantGoodsScoreAndStatusAndRankView;

  /**
   * The constructor is private, so each instance is built by bind with views that were already
   * confirmed non-null.
   */
  private RestaurantGoodsAdViewV2Binding(@NonNull View rootView,
      @NonNull ImageView restaurantGoodsApostrophe,
      @NonNull RestaurantItemInformationViewV2 restaurantGoodsInformation,
      @NonNull RestaurantItemLabelsView restaurantGoodsLabelsView,
      @NonNull RecyclerView restaurantGoodsList, @NonNull FrameLayout restaurantGoodsListFl,
      @NonNull AppCompatTextView restaurantGoodsMark,
      @NonNull View restaurantGoodsMarkPromotionalBg,
      @NonNull RestaurantItemNameViewV2 restaurantGoodsNameView,
      @NonNull RestaurantItemPhotoViewV2 restaurantGoodsPhoto,
      @NonNull AppCompatTextView restaurantGoodsPromotional,
      @NonNull RestaurantScoreAndStatusAndRankView restaurantGoodsScoreAndStatusAndRankView) {
    this.rootView = rootView;
    this.restaurantGoodsApostrophe = restaurantGoodsApostrophe;
    this.restaurantGoodsInformation = restaurantGoodsInformation;
    this.restaurantGoodsLabelsView = restaurantGoodsLabelsView;
    this.restaurantGoodsList = restaurantGoodsList;
    this.restaurantGoodsListFl = restaurantGoodsListFl;
    this.restaurantGoodsMark = restaurantGoodsMark;
    this.restaurantGoodsMarkPromotionalBg = restaurantGoodsMarkPromotionalBg;
    this.restaurantGoodsNameView = restaurantGoodsNameView;
    this.restaurantGoodsPhoto = restaurantGoodsPhoto;
    this.restaurantGoodsPromotional = restaurantGoodsPromotional;
    this.restaurantGoodsScoreAndStatusAndRankView = restaurantGoodsScoreAndStatusAndRankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the inflated views are placed into it and the binding is
   * rooted there.
   */
  @NonNull
  public static RestaurantGoodsAdViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation with a NullPointerException carrying the message "parent", since
    // the @NonNull annotation itself does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent at once; the returned parent is
    // not needed, as the next line binds it directly.
    inflater.inflate(R.layout.restaurant_goods_ad_view_v2, parent);
    // Lookups then search all of parent's descendants, so the required IDs must be reachable
    // somewhere under it.
    return bind(parent);
  }

  @NonNull
  public static RestaurantGoodsAdViewV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still naming that view, skipping the return and reaching
    // the throw below.
    missingId: {
      id = R.id.restaurant_goods_apostrophe;
      ImageView restaurantGoodsApostrophe = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsApostrophe == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_information;
      RestaurantItemInformationViewV2 restaurantGoodsInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsInformation == null) {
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

      id = R.id.restaurant_goods_mark_promotional_bg;
      View restaurantGoodsMarkPromotionalBg = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBg == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_name_view;
      RestaurantItemNameViewV2 restaurantGoodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_photo;
      RestaurantItemPhotoViewV2 restaurantGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_promotional;
      AppCompatTextView restaurantGoodsPromotional = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPromotional == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_score_and_status_and_rank_view;
      RestaurantScoreAndStatusAndRankView restaurantGoodsScoreAndStatusAndRankView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsScoreAndStatusAndRankView == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; rootView becomes the binding's root as it is.
      return new RestaurantGoodsAdViewV2Binding(rootView, restaurantGoodsApostrophe,
          restaurantGoodsInformation, restaurantGoodsLabelsView, restaurantGoodsList,
          restaurantGoodsListFl, restaurantGoodsMark, restaurantGoodsMarkPromotionalBg,
          restaurantGoodsNameView, restaurantGoodsPhoto, restaurantGoodsPromotional,
          restaurantGoodsScoreAndStatusAndRankView);
    }
    // getResourceName gives a readable name such as package:id/restaurant_goods_photo for the
    // failing ID, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
