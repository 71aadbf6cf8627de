/*
 * Binds the two widget children of the restaurant_store_points_card_view layout to typed fields,
 * for a layout whose views are inflated straight into a caller-supplied parent rather than under a
 * root of their own. inflate adds the layout's views to parent and then hands parent to bind, so
 * the binding's root is that parent. bind can also be called on its own with a parent that already
 * holds those views.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantRedeemStorePointsCardView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsView;

public final class RestaurantStorePointsCardViewBinding implements ViewBinding {
  /**
   * Holds the container the views were found under. After inflate this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RestaurantRedeemStorePointsCardView viewRedeemStorePoints;

  @NonNull
  public final RestaurantStorePointsView viewStorePoints;

  private RestaurantStorePointsCardViewBinding(@NonNull View rootView,
      @NonNull RestaurantRedeemStorePointsCardView viewRedeemStorePoints,
      @NonNull RestaurantStorePointsView viewStorePoints) {
    this.rootView = rootView;
    this.viewRedeemStorePoints = viewRedeemStorePoints;
    this.viewStorePoints = viewStorePoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantStorePointsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // the message "parent" before any inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_store_points_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantStorePointsCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_redeem_store_points;
      RestaurantRedeemStorePointsCardView viewRedeemStorePoints = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeemStorePoints == null) {
        break missingId;
      }

      id = R.id.view_store_points;
      RestaurantStorePointsView viewStorePoints = ViewBindings.findChildViewById(rootView, id);
      if (viewStorePoints == null) {
        break missingId;
      }

      return new RestaurantStorePointsCardViewBinding(rootView, viewRedeemStorePoints, viewStorePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
