/*
 * Binds a section title layout made of a ConstraintLayout root holding one AppCompatTextView.
 * Inflation creates the root unattached and optionally adds it to a parent. bind then checks the
 * single child before wrapping both views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantFavouriteItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRestaurantTypeTitle;

  private RestaurantFavouriteItemTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRestaurantTypeTitle) {
    this.rootView = rootView;
    this.tvRestaurantTypeTitle = tvRestaurantTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFavouriteItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the returned root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFavouriteItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the title's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.restaurant_favourite_item_title_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFavouriteItemTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_restaurant_type_title;
      AppCompatTextView tvRestaurantTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantTypeTitle == null) {
        break missingId;
      }

      return new RestaurantFavouriteItemTitleLayoutBinding((ConstraintLayout) rootView,
          tvRestaurantTypeTitle);
    }
    // With only one lookup, reaching this line means tv_restaurant_type_title was absent, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
