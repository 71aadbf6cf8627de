/*
 * Gives typed access to a layout with a LinearLayout root, a RecyclerView and a CusToolBar. The
 * inflate overloads build the tree from restaurant_list_favorite_layout and pass its root to bind.
 * bind looks up restaurant_list_view and then toolbar, and creates the binding only when both
 * exist. Otherwise it throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class RestaurantListFavoriteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView restaurantListView;

  @NonNull
  public final CusToolBar toolbar;

  private RestaurantListFavoriteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView restaurantListView, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.restaurantListView = restaurantListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root. If attachToParent is true the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.restaurant_list_favorite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListFavoriteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the absent view.
    missingId: {
      id = R.id.restaurant_list_view;
      RecyclerView restaurantListView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RestaurantListFavoriteLayoutBinding((LinearLayout) rootView, restaurantListView,
          toolbar);
    }
    // Builds the message from the resource name, for example one ending in id/toolbar when only
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
