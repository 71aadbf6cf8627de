/*
 * Holds typed references to the views of the item_restaurant_all_filter layout, whose root is a
 * LinearLayout with icon, name and picture children. Both inflate overloads end in bind. bind
 * finds each required child by ID, throws if one is absent, and only then calls the private
 * constructor, so every instance has all of its fields set. restaurantFilterView is the root
 * itself, not a child found by lookup.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemRestaurantAllFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose override narrows ViewBinding's View return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat restaurantFilterIcon;

  @NonNull
  public final AppCompatTextView restaurantFilterName;

  @NonNull
  public final GlideImageViewCompat restaurantFilterPic;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout restaurantFilterView;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemRestaurantAllFilterBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat restaurantFilterIcon,
      @NonNull AppCompatTextView restaurantFilterName,
      @NonNull GlideImageViewCompat restaurantFilterPic,
      @NonNull LinearLayout restaurantFilterView) {
    this.rootView = rootView;
    this.restaurantFilterIcon = restaurantFilterIcon;
    this.restaurantFilterName = restaurantFilterName;
    this.restaurantFilterPic = restaurantFilterPic;
    this.restaurantFilterView = restaurantFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no container supplies LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false defers
    // attaching to the step below; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant_all_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantAllFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id
    // naming the first missing view, checked in icon, name, pic order.
    missingId: {
      id = R.id.restaurant_filter_icon;
      GlideImageViewCompat restaurantFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterIcon == null) {
        break missingId;
      }

      id = R.id.restaurant_filter_name;
      AppCompatTextView restaurantFilterName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterName == null) {
        break missingId;
      }

      id = R.id.restaurant_filter_pic;
      GlideImageViewCompat restaurantFilterPic = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      LinearLayout restaurantFilterView = (LinearLayout) rootView;

      return new ItemRestaurantAllFilterBinding((LinearLayout) rootView, restaurantFilterIcon,
          restaurantFilterName, restaurantFilterPic, restaurantFilterView);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
