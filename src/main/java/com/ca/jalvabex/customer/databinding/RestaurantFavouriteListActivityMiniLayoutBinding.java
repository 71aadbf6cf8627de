/*
 * Binds a list layout whose ids and view types match RestaurantFavouriteActivityListLayoutBinding
 * exactly: a RestaurantFavouriteBottomView, a LinearLayoutCompat, an EmptyRecyclerView and a
 * toolbar under a ConstraintLayout root. Only the inflated layout resource differs. The two
 * classes share no type beyond ViewBinding, so a caller typed to one cannot accept the other.
 * Inflation returns an unattached root that may be added to a parent before bind resolves the
 * children.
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

public final class RestaurantFavouriteListActivityMiniLayoutBinding implements ViewBinding {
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

  private RestaurantFavouriteListActivityMiniLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static RestaurantFavouriteListActivityMiniLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFavouriteListActivityMiniLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root rather than the parent.
    // The later ConstraintLayout cast depends on that.
    View root = inflater.inflate(R.layout.restaurant_favourite_list_activity_mini_layout, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFavouriteListActivityMiniLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the same order and ids as the full list binding, so a missing view produces
      // the same message in both.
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

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RestaurantFavouriteListActivityMiniLayoutBinding((ConstraintLayout) rootView,
          clCheckLayout, emptyLayout, restaurantListView, toolbar);
    }
    // id still holds the failed lookup. For example, it is restaurant_list_view when the bottom
    // view and the LinearLayoutCompat exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
