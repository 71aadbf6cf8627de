/*
 * Gives typed access to the views of the restaurant search layout, so callers do not repeat id
 * lookups. Both inflate overloads build the layout and pass the new root to bind. bind looks up
 * seven child views by id in a fixed order and constructs the binding only when every one is
 * found. If any view is absent, binding stops with a NullPointerException naming that id, so a
 * constructed binding never holds a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ActivityRestaurantsSearchBinding implements ViewBinding {
  /**
   * Stays private and is reached through getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleView;

  @NonNull
  public final EditText etSearchRestaurant;

  @NonNull
  public final ImageView ivCloseSearchRestaurant;

  @NonNull
  public final ImageView ivLeftBackTitle;

  @NonNull
  public final LinearLayout llTitleBarLayout;

  @NonNull
  public final FrameLayout restaurantsSearchContainer;

  @NonNull
  public final TextView tvLocation;

  private ActivityRestaurantsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleView, @NonNull EditText etSearchRestaurant,
      @NonNull ImageView ivCloseSearchRestaurant, @NonNull ImageView ivLeftBackTitle,
      @NonNull LinearLayout llTitleBarLayout, @NonNull FrameLayout restaurantsSearchContainer,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.clTitleView = clTitleView;
    this.etSearchRestaurant = etSearchRestaurant;
    this.ivCloseSearchRestaurant = ivCloseSearchRestaurant;
    this.ivLeftBackTitle = ivLeftBackTitle;
    this.llTitleBarLayout = llTitleBarLayout;
    this.restaurantsSearchContainer = restaurantsSearchContainer;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout itself rather than the parent,
    // while the parent, if given, still supplies layout parameters. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_restaurants_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantsSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the id that was not found. For example, if
    // et_search_restaurant and tv_location are both absent, the break happens at
    // et_search_restaurant and only that id is reported.
    missingId: {
      id = R.id.cl_title_view;
      ConstraintLayout clTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clTitleView == null) {
        break missingId;
      }

      id = R.id.et_search_restaurant;
      EditText etSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_close_search_restaurant;
      ImageView ivCloseSearchRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearchRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_left_back_title;
      ImageView ivLeftBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_layout;
      LinearLayout llTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.restaurants_search_container;
      FrameLayout restaurantsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsSearchContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityRestaurantsSearchBinding((LinearLayout) rootView, clTitleView,
          etSearchRestaurant, ivCloseSearchRestaurant, ivLeftBackTitle, llTitleBarLayout,
          restaurantsSearchContainer, tvLocation);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
