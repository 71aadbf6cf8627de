/*
 * Binds the restaurant list and its title view from the recommend_restaurants_view layout, which
 * inflate adds straight into a caller-supplied parent that then becomes the root. bind finds the
 * list and then the title by id and returns a binding only if both exist. Otherwise it throws with
 * the name of the first id not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendRestaurantsTitleView;

public final class RecommendRestaurantsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recommendRestaurantsList;

  @NonNull
  public final RecommendRestaurantsTitleView recommendRestaurantsTitle;

  private RecommendRestaurantsViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recommendRestaurantsList,
      @NonNull RecommendRestaurantsTitleView recommendRestaurantsTitle) {
    this.rootView = rootView;
    this.recommendRestaurantsList = recommendRestaurantsList;
    this.recommendRestaurantsTitle = recommendRestaurantsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendRestaurantsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so null is rejected explicitly; the two-argument inflate
    // needs a real container to attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, this call's return value is not needed; the views
    // now live under parent.
    inflater.inflate(R.layout.recommend_restaurants_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendRestaurantsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recommend_restaurants_list;
      RecyclerView recommendRestaurantsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsList == null) {
        break missingId;
      }

      // Reached only when the list was found, so any error thrown from here on names the title id.
      id = R.id.recommend_restaurants_title;
      RecommendRestaurantsTitleView recommendRestaurantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsTitle == null) {
        break missingId;
      }

      return new RecommendRestaurantsViewBinding(rootView, recommendRestaurantsList, recommendRestaurantsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
