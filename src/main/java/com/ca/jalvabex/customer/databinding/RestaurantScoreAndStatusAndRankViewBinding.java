/*
 * Exposes a restaurant's score text, its rank view and its status view, all inflated directly into
 * a caller-supplied parent. inflate attaches the layout's views to that parent and then binds the
 * parent, so the parent becomes this binding's root. bind resolves three child ids in order and
 * stops at the first absent one, throwing a NullPointerException that carries its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRankAndPropagateViewV2;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantScoreAndStatusAndRankViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView restaurantItemMarkScore;

  @NonNull
  public final RestaurantItemRankAndPropagateViewV2 restaurantItemRankAndPropagateView;

  @NonNull
  public final RestaurantItemStatusView restaurantItemStatus;

  private RestaurantScoreAndStatusAndRankViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView restaurantItemMarkScore,
      @NonNull RestaurantItemRankAndPropagateViewV2 restaurantItemRankAndPropagateView,
      @NonNull RestaurantItemStatusView restaurantItemStatus) {
    this.rootView = rootView;
    this.restaurantItemMarkScore = restaurantItemMarkScore;
    this.restaurantItemRankAndPropagateView = restaurantItemRankAndPropagateView;
    this.restaurantItemStatus = restaurantItemStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantScoreAndStatusAndRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, and this check makes a null parent
    // fail with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_score_and_status_and_rank_view, parent);
    // Binding the parent works because the inflated views now live directly under it. A parent
    // that already holds views with the same ids could resolve to those views.
    return bind(parent);
  }

  @NonNull
  public static RestaurantScoreAndStatusAndRankViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path below always names the view that
    // failed.
    missingId: {
      id = R.id.restaurant_item_mark_score;
      AppCompatTextView restaurantItemMarkScore = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemMarkScore == null) {
        break missingId;
      }

      id = R.id.restaurant_item_rank_and_propagate_view;
      RestaurantItemRankAndPropagateViewV2 restaurantItemRankAndPropagateView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemRankAndPropagateView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_status;
      RestaurantItemStatusView restaurantItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemStatus == null) {
        break missingId;
      }

      return new RestaurantScoreAndStatusAndRankViewBinding(rootView, restaurantItemMarkScore,
          restaurantItemRankAndPropagateView, restaurantItemStatus);
    }
    // If the score text and rank view resolve but restaurant_item_status does not, id equals
    // R.id.restaurant_item_status here, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
