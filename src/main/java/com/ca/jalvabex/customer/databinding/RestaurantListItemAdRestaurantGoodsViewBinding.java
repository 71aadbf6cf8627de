/*
 * Binds the views of an ad list item that shows a restaurant's name, labels, photo and information
 * block, a goods list holding three goods entries, and an enter-restaurant text view. inflate adds
 * the layout's views directly into a caller-supplied parent and then calls bind on that parent, so
 * the parent itself becomes the binding's root. bind searches below the root for nine required ids
 * in a fixed order. It builds the binding only when every one is found, so each public field is
 * set once and is never null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.RestaurantListItemAdInformationView;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.RestaurantListItemAdRestaurantGoodsListItemView;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.RestaurantListItemAdRestaurantGoodsPhotoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListItemAdRestaurantGoodsViewBinding implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the caller's parent group, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llGoodsList;

  /**
   * The three goods entries are separate fields, each bound to its own id, with no list to index;
   * a further entry would need its own id lookup in bind, a new field and a new constructor
   * argument.
   */
  @NonNull
  public final RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemFirst;

  @NonNull
  public final RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemSecond;

  @NonNull
  public final RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemThird;

  @NonNull
  public final RestaurantListItemAdInformationView restaurantItemInformation;

  @NonNull
  public final RestaurantItemLabelsView restaurantItemLabelsView;

  @NonNull
  public final RestaurantItemNameView restaurantItemNameView;

  @NonNull
  public final RestaurantListItemAdRestaurantGoodsPhotoView restaurantPhotoView;

  @NonNull
  public final AppCompatTextView tvEnterRestaurant;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only views it has
   * found.
   */
  private RestaurantListItemAdRestaurantGoodsViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llGoodsList,
      @NonNull RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemFirst,
      @NonNull RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemSecond,
      @NonNull RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemThird,
      @NonNull RestaurantListItemAdInformationView restaurantItemInformation,
      @NonNull RestaurantItemLabelsView restaurantItemLabelsView,
      @NonNull RestaurantItemNameView restaurantItemNameView,
      @NonNull RestaurantListItemAdRestaurantGoodsPhotoView restaurantPhotoView,
      @NonNull AppCompatTextView tvEnterRestaurant) {
    this.rootView = rootView;
    this.llGoodsList = llGoodsList;
    this.restaurantItemGoodsListItemFirst = restaurantItemGoodsListItemFirst;
    this.restaurantItemGoodsListItemSecond = restaurantItemGoodsListItemSecond;
    this.restaurantItemGoodsListItemThird = restaurantItemGoodsListItemThird;
    this.restaurantItemInformation = restaurantItemInformation;
    this.restaurantItemLabelsView = restaurantItemLabelsView;
    this.restaurantItemNameView = restaurantItemNameView;
    this.restaurantPhotoView = restaurantPhotoView;
    this.tvEnterRestaurant = tvEnterRestaurant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required because the layout's views are placed straight into it instead
   * of under a root of their own; a null parent fails at once with a NullPointerException whose
   * message is "parent", before anything is inflated.
   */
  @NonNull
  public static RestaurantListItemAdRestaurantGoodsViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the lookups in bind find the new views as descendants of parent.
    inflater.inflate(R.layout.restaurant_list_item_ad_restaurant_goods_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListItemAdRestaurantGoodsViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block gives one shared failure path: a missing view breaks out with id still
    // holding the failed lookup, while success returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.ll_goods_list;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      LinearLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsList == null) {
        break missingId;
      }

      id = R.id.restaurant_item_goods_list_item_first;
      RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemGoodsListItemFirst == null) {
        break missingId;
      }

      id = R.id.restaurant_item_goods_list_item_second;
      RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemGoodsListItemSecond == null) {
        break missingId;
      }

      id = R.id.restaurant_item_goods_list_item_third;
      RestaurantListItemAdRestaurantGoodsListItemView restaurantItemGoodsListItemThird = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemGoodsListItemThird == null) {
        break missingId;
      }

      id = R.id.restaurant_item_information;
      RestaurantListItemAdInformationView restaurantItemInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemInformation == null) {
        break missingId;
      }

      id = R.id.restaurant_item_labels_view;
      RestaurantItemLabelsView restaurantItemLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLabelsView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_name_view;
      RestaurantItemNameView restaurantItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_photo_view;
      RestaurantListItemAdRestaurantGoodsPhotoView restaurantPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantPhotoView == null) {
        break missingId;
      }

      id = R.id.tv_enter_restaurant;
      AppCompatTextView tvEnterRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRestaurant == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new RestaurantListItemAdRestaurantGoodsViewBinding(rootView, llGoodsList,
          restaurantItemGoodsListItemFirst, restaurantItemGoodsListItemSecond,
          restaurantItemGoodsListItemThird, restaurantItemInformation, restaurantItemLabelsView,
          restaurantItemNameView, restaurantPhotoView, tvEnterRestaurant);
    }
    // Lookups stop at the first miss. For example, if ll_goods_list and the first goods entry are
    // found but the second is missing, the message names restaurant_item_goods_list_item_second
    // and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
