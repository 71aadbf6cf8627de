/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, and exposes
 * twelve child views of a goods advertisement card as typed fields. inflate adds the layout's
 * views to the parent and then binds the parent itself, so getRoot returns that parent rather than
 * a new top-level view. bind can also be called on any view that already contains these children.
 * Every child must be present, or bind throws a NullPointerException naming the first missing ID
 * in its fixed lookup order.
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

import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRankAndPropagateView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsAdViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whichever container received the inflated children;
   * bind applies no cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView restaurantGoodsApostrophe;

  @NonNull
  public final RestaurantItemInformationView restaurantGoodsInformation;

  @NonNull
  public final RestaurantItemLabelsView restaurantGoodsLabelsView;

  @NonNull
  public final RecyclerView restaurantGoodsList;

  @NonNull
  public final FrameLayout restaurantGoodsListFl;

  @NonNull
  public final AppCompatTextView restaurantGoodsMark;

  /**
   * Bound as a plain View, so a view of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View restaurantGoodsMarkPromotionalBg;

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
   * The constructor is private, so the only path to an instance is bind, after all twelve lookups
   * have returned non-null.
   */
  private RestaurantGoodsAdViewBinding(@NonNull View rootView,
      @NonNull ImageView restaurantGoodsApostrophe,
      @NonNull RestaurantItemInformationView restaurantGoodsInformation,
      @NonNull RestaurantItemLabelsView restaurantGoodsLabelsView,
      @NonNull RecyclerView restaurantGoodsList, @NonNull FrameLayout restaurantGoodsListFl,
      @NonNull AppCompatTextView restaurantGoodsMark,
      @NonNull View restaurantGoodsMarkPromotionalBg,
      @NonNull RestaurantItemNameView restaurantGoodsNameView,
      @NonNull RestaurantItemPhotoView restaurantGoodsPhoto,
      @NonNull AppCompatTextView restaurantGoodsPromotional,
      @NonNull RestaurantItemRankAndPropagateView restaurantGoodsRankAndPropagateView,
      @NonNull RestaurantItemStatusView restaurantGoodsStatus) {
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
    this.restaurantGoodsRankAndPropagateView = restaurantGoodsRankAndPropagateView;
    this.restaurantGoodsStatus = restaurantGoodsStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added into parent and
   * the binding is rooted there.
   */
  @NonNull
  public static RestaurantGoodsAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check stops a null parent before
    // inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent immediately
    // and returns parent itself, so its result is not kept.
    inflater.inflate(R.layout.restaurant_goods_ad_view, parent);
    // Binding the parent means the lookups cover every descendant of parent, not just the views
    // inflated a moment ago.
    return bind(parent);
  }

  @NonNull
  public static RestaurantGoodsAdViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break exits this block with id still set to the lookup that failed; only a full pass
    // reaches the constructor call.
    missingId: {
      id = R.id.restaurant_goods_apostrophe;
      ImageView restaurantGoodsApostrophe = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsApostrophe == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_information;
      RestaurantItemInformationView restaurantGoodsInformation = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twelve views were found; rootView is passed through as the root
      // without conversion.
      return new RestaurantGoodsAdViewBinding(rootView, restaurantGoodsApostrophe,
          restaurantGoodsInformation, restaurantGoodsLabelsView, restaurantGoodsList,
          restaurantGoodsListFl, restaurantGoodsMark, restaurantGoodsMarkPromotionalBg,
          restaurantGoodsNameView, restaurantGoodsPhoto, restaurantGoodsPromotional,
          restaurantGoodsRankAndPropagateView, restaurantGoodsStatus);
    }
    // Converts the failing numeric ID into its resource name, for example
    // package:id/restaurant_goods_status, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
