/*
 * Binds a layout whose root view is itself a RestaurantGoodsPagerItemWidget, so bind needs no
 * child lookup. inflate builds the view and bind casts it, and the same object is exposed both
 * through getRoot and as itemView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantGoodsPagerItemWidget;

public final class CommonRestaurantGoodsPagerModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantGoodsPagerItemWidget rootView;

  /**
   * The same object as rootView, because bind passes the one cast view for both arguments.
   */
  @NonNull
  public final RestaurantGoodsPagerItemWidget itemView;

  private CommonRestaurantGoodsPagerModuleItemLayoutBinding(
      @NonNull RestaurantGoodsPagerItemWidget rootView,
      @NonNull RestaurantGoodsPagerItemWidget itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RestaurantGoodsPagerItemWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantGoodsPagerModuleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRestaurantGoodsPagerModuleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_restaurant_goods_pager_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRestaurantGoodsPagerModuleItemLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check throws a NullPointerException named rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RestaurantGoodsPagerItemWidget itemView = (RestaurantGoodsPagerItemWidget) rootView;

    return new CommonRestaurantGoodsPagerModuleItemLayoutBinding((RestaurantGoodsPagerItemWidget) rootView, itemView);
  }
}
