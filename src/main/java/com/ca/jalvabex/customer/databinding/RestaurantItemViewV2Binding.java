/*
 * Binds the second restaurant list item layout to five typed views: information, labels, name,
 * photo, and a combined score, status and rank view. Four of them reuse the ids of
 * RestaurantItemViewBinding, but with V2 classes for information, name and photo. inflate attaches
 * to a required parent and binds it as the root; bind resolves the ids in order or throws.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoViewV2;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantScoreAndStatusAndRankView;

public final class RestaurantItemViewV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RestaurantItemInformationViewV2 restaurantItemInformation;

  /**
   * This is the one view class shared unchanged with RestaurantItemViewBinding; the other four
   * fields use V2 or card classes.
   */
  @NonNull
  public final RestaurantItemLabelsView restaurantItemLabelsView;

  @NonNull
  public final RestaurantItemNameViewV2 restaurantItemNameView;

  @NonNull
  public final RestaurantItemPhotoViewV2 restaurantItemPhoto;

  /**
   * Its id is the only one this binding does not share with RestaurantItemViewBinding, which binds
   * separate rank-and-propagate and status views instead.
   */
  @NonNull
  public final RestaurantScoreAndStatusAndRankView restaurantItemScoreAndStatusAndRankView;

  private RestaurantItemViewV2Binding(@NonNull View rootView,
      @NonNull RestaurantItemInformationViewV2 restaurantItemInformation,
      @NonNull RestaurantItemLabelsView restaurantItemLabelsView,
      @NonNull RestaurantItemNameViewV2 restaurantItemNameView,
      @NonNull RestaurantItemPhotoViewV2 restaurantItemPhoto,
      @NonNull RestaurantScoreAndStatusAndRankView restaurantItemScoreAndStatusAndRankView) {
    this.rootView = rootView;
    this.restaurantItemInformation = restaurantItemInformation;
    this.restaurantItemLabelsView = restaurantItemLabelsView;
    this.restaurantItemNameView = restaurantItemNameView;
    this.restaurantItemPhoto = restaurantItemPhoto;
    this.restaurantItemScoreAndStatusAndRankView = restaurantItemScoreAndStatusAndRankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against the runtime null that @NonNull cannot prevent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent, and parent is then the root that getRoot returns.
    inflater.inflate(R.layout.restaurant_item_view_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantItemViewV2Binding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    missingId: {
      // The id matches RestaurantItemViewBinding but the expected class differs. A view of another
      // class under this id throws ClassCastException on this assignment, not the missing-view
      // message.
      id = R.id.restaurant_item_information;
      RestaurantItemInformationViewV2 restaurantItemInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemInformation == null) {
        break missingId;
      }

      id = R.id.restaurant_item_labels_view;
      RestaurantItemLabelsView restaurantItemLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLabelsView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_name_view;
      RestaurantItemNameViewV2 restaurantItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_photo;
      RestaurantItemPhotoViewV2 restaurantItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPhoto == null) {
        break missingId;
      }

      // This is the last lookup, so the score view is reported as missing only when the other four
      // were all found.
      id = R.id.restaurant_item_score_and_status_and_rank_view;
      RestaurantScoreAndStatusAndRankView restaurantItemScoreAndStatusAndRankView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemScoreAndStatusAndRankView == null) {
        break missingId;
      }

      return new RestaurantItemViewV2Binding(rootView, restaurantItemInformation,
          restaurantItemLabelsView, restaurantItemNameView, restaurantItemPhoto,
          restaurantItemScoreAndStatusAndRankView);
    }
    // id names the failed lookup; for example, it is restaurant_item_name_view when information
    // and labels were found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
