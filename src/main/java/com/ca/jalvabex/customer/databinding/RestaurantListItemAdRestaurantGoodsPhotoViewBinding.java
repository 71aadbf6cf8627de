/*
 * Binds a layout inflated straight into a caller's parent, which serves as the root, and exposes
 * its single GlideImageViewCompat, found by the ID iv_restaurant_pic. bind throws a
 * NullPointerException with that ID's resource name when the view is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class RestaurantListItemAdRestaurantGoodsPhotoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivRestaurantPic;

  private RestaurantListItemAdRestaurantGoodsPhotoViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivRestaurantPic) {
    this.rootView = rootView;
    this.ivRestaurantPic = ivRestaurantPic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListItemAdRestaurantGoodsPhotoViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A guard behind @NonNull, which is not enforced at run time; the message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_list_item_ad_restaurant_goods_photo_view, parent);
    // After the attaching inflate, the photo view is a descendant of parent, which is why parent
    // is what gets bound.
    return bind(parent);
  }

  @NonNull
  public static RestaurantListItemAdRestaurantGoodsPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_restaurant_pic;
      GlideImageViewCompat ivRestaurantPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantPic == null) {
        break missingId;
      }

      return new RestaurantListItemAdRestaurantGoodsPhotoViewBinding(rootView, ivRestaurantPic);
    }
    // Reached only when iv_restaurant_pic is absent, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
