/*
 * Binds a row layout rooted in a ConstraintLayout. The row combines a check image, a
 * RestaurantPhotoView, a RestaurantInformationView, a name TextView and a LinearLayoutCompat, plus
 * a tag area made of a flow layout, an arrow image and their ConstraintLayout container. Either
 * inflate overload creates an unattached root, optionally adds it to a parent and then binds it;
 * bind can also be called directly on an existing view of this layout. All eight children are
 * required, and the first missing id aborts binding with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantPhotoView;

public final class RestaurantFavouriteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivCheck;

  @NonNull
  public final LinearLayoutCompat llRestaurantInfo;

  @NonNull
  public final RestaurantPhotoView photoView;

  @NonNull
  public final RestaurantInformationView restaurantInfoView;

  @NonNull
  public final TextView restaurantNameTv;

  @NonNull
  public final AppCompatImageView tagArrowIv;

  @NonNull
  public final MaterialTagFlowLayout tagFlowLayout;

  @NonNull
  public final ConstraintLayout tagFlowView;

  private RestaurantFavouriteItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivCheck, @NonNull LinearLayoutCompat llRestaurantInfo,
      @NonNull RestaurantPhotoView photoView,
      @NonNull RestaurantInformationView restaurantInfoView, @NonNull TextView restaurantNameTv,
      @NonNull AppCompatImageView tagArrowIv,
      @NonNull MaterialTagFlowLayout tagFlowLayout, @NonNull ConstraintLayout tagFlowView) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llRestaurantInfo = llRestaurantInfo;
    this.photoView = photoView;
    this.restaurantInfoView = restaurantInfoView;
    this.restaurantNameTv = restaurantNameTv;
    this.tagArrowIv = tagArrowIv;
    this.tagFlowLayout = tagFlowLayout;
    this.tagFlowView = tagFlowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFavouriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFavouriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the inflater itself never
    // attaches the row.
    View root = inflater.inflate(R.layout.restaurant_favourite_item_layout, parent, false);
    // Adding the row by hand keeps root as the row's ConstraintLayout. Passing true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFavouriteItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so on a break it identifies which child
    // was absent.
    int id;
    missingId: {
      id = R.id.iv_check;
      GlideImageViewCompat ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_info;
      LinearLayoutCompat llRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.photo_view;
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
      AppCompatImageView tagArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowIv == null) {
        break missingId;
      }

      // The flow layout and its container tag_flow_view are looked up separately beneath the root,
      // so each must carry its own id in the layout.
      id = R.id.tag_flow_layout;
      MaterialTagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tag_flow_view;
      ConstraintLayout tagFlowView = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the row's root to be a
      // ConstraintLayout.
      return new RestaurantFavouriteItemLayoutBinding((ConstraintLayout) rootView, ivCheck,
          llRestaurantInfo, photoView, restaurantInfoView, restaurantNameTv, tagArrowIv,
          tagFlowLayout, tagFlowView);
    }
    // For example, if photo_view is missing, iv_check and ll_restaurant_info are found first, and
    // the message names photo_view, the third id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
