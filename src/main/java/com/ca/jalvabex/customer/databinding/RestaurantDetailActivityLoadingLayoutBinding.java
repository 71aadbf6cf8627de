/*
 * Binds a loading layout that holds one LottieAnimationView. There is no detached inflate: the
 * layout is inflated directly into a required parent, and that parent becomes the binding's root.
 * bind then finds lott_view beneath it or throws naming that id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class RestaurantDetailActivityLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottView;

  private RestaurantDetailActivityLoadingLayoutBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottView) {
    this.rootView = rootView;
    this.lottView = lottView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailActivityLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // at once, before any inflation, with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // rather than the inflate result, and lott_view is looked up under parent.
    inflater.inflate(R.layout.restaurant_detail_activity_loading_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailActivityLoadingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lott_view;
      LottieAnimationView lottView = ViewBindings.findChildViewById(rootView, id);
      if (lottView == null) {
        break missingId;
      }

      return new RestaurantDetailActivityLoadingLayoutBinding(rootView, lottView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
