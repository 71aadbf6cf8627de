/*
 * Binds restaurant_landing_with_goods_item_layout, whose root is a RestaurantGoodsLandingWidget
 * and which exposes no child views. inflate builds the view and bind only null-checks and casts
 * it, so all further access goes through getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantGoodsLandingWidget;

public final class RestaurantLandingWithGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantGoodsLandingWidget rootView;

  private RestaurantLandingWithGoodsItemLayoutBinding(
      @NonNull RestaurantGoodsLandingWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantGoodsLandingWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantLandingWithGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantLandingWithGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the following addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.restaurant_landing_with_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantLandingWithGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RestaurantGoodsLandingWidget.
    return new RestaurantLandingWithGoodsItemLayoutBinding((RestaurantGoodsLandingWidget) rootView);
  }
}
