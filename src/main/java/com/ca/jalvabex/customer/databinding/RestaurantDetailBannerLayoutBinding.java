/*
 * Binds the restaurant banner layout's five child views to final fields: an additional-info
 * ConstraintLayout, the photo BGABanner and three text labels. Unlike single-root bindings,
 * inflate here always adds the layout's content into the given parent and then binds against that
 * parent, so getRoot returns the caller's container rather than a view created by the inflater.
 * bind looks up each id in a fixed order and stops at the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bgabanner.BGABanner;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailBannerLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever bind receives, which after inflate is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAdditionalInfo;

  @NonNull
  public final BGABanner restaurantPhotoBanner;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvExpressDeliveryLabel;

  @NonNull
  public final AppCompatTextView tvHotReview;

  private RestaurantDetailBannerLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAdditionalInfo, @NonNull BGABanner restaurantPhotoBanner,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvExpressDeliveryLabel,
      @NonNull AppCompatTextView tvHotReview) {
    this.rootView = rootView;
    this.clAdditionalInfo = clAdditionalInfo;
    this.restaurantPhotoBanner = restaurantPhotoBanner;
    this.tvAlbum = tvAlbum;
    this.tvExpressDeliveryLabel = tvExpressDeliveryLabel;
    this.tvHotReview = tvHotReview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because it becomes the binding root, so a null one is rejected before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind then
    // searches parent rather than the inflater's return value.
    inflater.inflate(R.layout.restaurant_detail_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailBannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // names the view that was not found. For example, if tv_album is absent, the first two lookups
    // pass and the error reports the tv_album name.
    missingId: {
      id = R.id.cl_additional_info;
      ConstraintLayout clAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.restaurant_photo_banner;
      BGABanner restaurantPhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (restaurantPhotoBanner == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_label;
      AppCompatTextView tvExpressDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tv_hot_review;
      AppCompatTextView tvHotReview = ViewBindings.findChildViewById(rootView, id);
      if (tvHotReview == null) {
        break missingId;
      }

      return new RestaurantDetailBannerLayoutBinding(rootView, clAdditionalInfo, restaurantPhotoBanner, tvAlbum, tvExpressDeliveryLabel, tvHotReview);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
