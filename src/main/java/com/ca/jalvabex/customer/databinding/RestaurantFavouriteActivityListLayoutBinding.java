/*
 * Binds a list layout rooted in a ConstraintLayout that holds a toolbar, an EmptyRecyclerView, a
 * LinearLayoutCompat and a RestaurantFavouriteBottomView. Inflation produces an unattached root,
 * optionally adds it to a parent, and passes it to bind. bind resolves the four children or throws
 * an exception naming the first missing one. RestaurantFavouriteListActivityMiniLayoutBinding
 * binds the same ids and view types from a different layout resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.favorite.widget.RestaurantFavouriteBottomView;
import com.jalvabex.ca.common.widgets.recyclerview.EmptyRecyclerView;

public final class RestaurantFavouriteActivityListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantFavouriteBottomView clCheckLayout;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final EmptyRecyclerView restaurantListView;

  @NonNull
  public final CusToolBar toolbar;

  private RestaurantFavouriteActivityListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantFavouriteBottomView clCheckLayout,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull EmptyRecyclerView restaurantListView,
      @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.clCheckLayout = clCheckLayout;
    this.emptyLayout = emptyLayout;
    this.restaurantListView = restaurantListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFavouriteActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFavouriteActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent. bind
    // needs that root because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.restaurant_favourite_activity_list_layout, parent, false);
    // Attaching after inflation leaves the returned root unchanged. A true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFavouriteActivityListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_check_layout;
      RestaurantFavouriteBottomView clCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCheckLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_list_view;
      EmptyRecyclerView restaurantListView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantListView == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so a message naming toolbar means the three earlier
      // children were all found.
      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException here would mean the layout's root is not a ConstraintLayout.
      return new RestaurantFavouriteActivityListLayoutBinding((ConstraintLayout) rootView,
          clCheckLayout, emptyLayout, restaurantListView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
