/*
 * Holds typed references to the views of the item_restaurant_filter_button layout: a LinearLayout
 * root with an icon, a name text and a picture. Both inflate overloads end in bind. bind looks up
 * the three children by ID, stops at the first one that is missing, and otherwise builds the
 * object through the private constructor. Its fields match the all-filter binding except that the
 * picture is a plain AppCompatImageView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemRestaurantFilterButtonBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat restaurantFilterIcon;

  @NonNull
  public final AppCompatTextView restaurantFilterName;

  /**
   * Typed as AppCompatImageView, unlike the GlideImageViewCompat picture in the all-filter
   * binding; the assignment in bind casts the found view, so a layout with an incompatible view
   * class there fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView restaurantFilterPic;

  /**
   * Refers to the root itself, the same object returned by getRoot.
   */
  @NonNull
  public final LinearLayout restaurantFilterView;

  /**
   * Private, so the only path to an instance is bind with all three children found.
   */
  private ItemRestaurantFilterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat restaurantFilterIcon,
      @NonNull AppCompatTextView restaurantFilterName,
      @NonNull AppCompatImageView restaurantFilterPic,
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
  public static ItemRestaurantFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root receives no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; attaching is done separately below, and
    // attachToParent set to true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_restaurant_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break out of the block reports the view that was
    // not found; the order is icon, name, then pic.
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
      AppCompatImageView restaurantFilterPic = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFilterPic == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout restaurantFilterView = (LinearLayout) rootView;

      return new ItemRestaurantFilterButtonBinding((LinearLayout) rootView, restaurantFilterIcon,
          restaurantFilterName, restaurantFilterPic, restaurantFilterView);
    }
    // Maps the ID to its resource name for the exception message; the NullPointerException reports
    // a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
