/*
 * Holds typed references to the views of the restaurant_list_activity_layout_v2 layout, so callers
 * can reach them without repeated lookups. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up ten child views by ID in a fixed order and
 * hands them, with the ConstraintLayout root, to the private constructor. A binding is built only
 * when every one of those views was found, so every public field is non-null; otherwise bind
 * throws before any object exists.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget;

public final class RestaurantListActivityLayoutV2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView backToTop;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RestaurantFilterWidget filterView;

  @NonNull
  public final ImageView maxCart;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final LinearLayout searchEmptyPage;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private RestaurantListActivityLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView backToTop, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLayout, @NonNull RestaurantFilterWidget filterView,
      @NonNull ImageView maxCart, @NonNull RecyclerView restaurantList,
      @NonNull LinearLayout searchEmptyPage, @NonNull LinearLayout searchLin,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backToTop = backToTop;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.filterView = filterView;
    this.maxCart = maxCart;
    this.restaurantList = restaurantList;
    this.searchEmptyPage = searchEmptyPage;
    this.searchLin = searchLin;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListActivityLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListActivityLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // false here and done separately below, so the returned value is this layout's own root rather
    // than the parent. If attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.restaurant_list_activity_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListActivityLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id naming the first missing view, which the code after the block reports. Reaching
    // the return inside the block means all ten views were found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_to_top;
      ImageView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.filter_view;
      RestaurantFilterWidget filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.max_cart;
      ImageView maxCart = ViewBindings.findChildViewById(rootView, id);
      if (maxCart == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      id = R.id.search_empty_page;
      LinearLayout searchEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyPage == null) {
        break missingId;
      }

      id = R.id.search_lin;
      LinearLayout searchLin = ViewBindings.findChildViewById(rootView, id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new RestaurantListActivityLayoutV2Binding((ConstraintLayout) rootView, backIv,
          backToTop, emptyLayout, errorLayout, filterView, maxCart, restaurantList,
          searchEmptyPage, searchLin, topLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/back_iv when back_iv is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull contract of bind; lookups already
    // made are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
