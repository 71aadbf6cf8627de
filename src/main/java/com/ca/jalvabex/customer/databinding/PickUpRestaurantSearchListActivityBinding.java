/*
 * Binds the pick_up_restaurant_search_list_activity resource, rooted in a LinearLayout, to six
 * required views: the etSearchRestaurant EditText, two image views, the llTitleView row, the
 * restaurantsSearchContainer FrameLayout and the tvLocation text view. Both inflate overloads
 * route through bind. bind checks each id in turn and builds the binding only when all six are
 * present. The fields are final and set only by the private constructor, so a binding keeps
 * referring to the views it was built with.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PickUpRestaurantSearchListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchRestaurant;

  @NonNull
  public final ImageView ivCloseSearchRestaurant;

  @NonNull
  public final AppCompatImageView ivLeftBackTitle;

  @NonNull
  public final LinearLayout llTitleView;

  @NonNull
  public final FrameLayout restaurantsSearchContainer;

  @NonNull
  public final AppCompatTextView tvLocation;

  private PickUpRestaurantSearchListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchRestaurant, @NonNull ImageView ivCloseSearchRestaurant,
      @NonNull AppCompatImageView ivLeftBackTitle, @NonNull LinearLayout llTitleView,
      @NonNull FrameLayout restaurantsSearchContainer, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.etSearchRestaurant = etSearchRestaurant;
    this.ivCloseSearchRestaurant = ivCloseSearchRestaurant;
    this.ivLeftBackTitle = ivLeftBackTitle;
    this.llTitleView = llTitleView;
    this.restaurantsSearchContainer = restaurantsSearchContainer;
    this.tvLocation = tvLocation;
  }

  /**
   * Covariant return: the root comes back as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpRestaurantSearchListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpRestaurantSearchListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.pick_up_restaurant_search_list_activity, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpRestaurantSearchListActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The first null lookup stops the block. If et_search_restaurant and tv_location are both
    // absent, et_search_restaurant is reported.
    missingId: {
      id = R.id.et_search_restaurant;
      EditText etSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_close_search_restaurant;
      ImageView ivCloseSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_left_back_title;
      AppCompatImageView ivLeftBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_view;
      LinearLayout llTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llTitleView == null) {
        break missingId;
      }

      id = R.id.restaurants_search_container;
      // FrameLayout is checked by the assignment cast. A view of an unrelated class under this id
      // throws ClassCastException instead of the missing-view error.
      FrameLayout restaurantsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsSearchContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast to LinearLayout comes last.
      return new PickUpRestaurantSearchListActivityBinding((LinearLayout) rootView,
          etSearchRestaurant, ivCloseSearchRestaurant, ivLeftBackTitle, llTitleView,
          restaurantsSearchContainer, tvLocation);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
