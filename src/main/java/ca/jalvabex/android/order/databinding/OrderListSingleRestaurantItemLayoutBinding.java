/*
 * Wraps a layout whose root is a single-restaurant order card view and exposes it both as the root
 * and as a named field, which point at the same object. There are no child lookups: bind only
 * checks for null and casts. inflate can create the card detached or add it to a given parent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantView;

public final class OrderListSingleRestaurantItemLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderListCardSingleRestaurantView rootView;

  /**
   * Same object as rootView, cast from the same view in bind.
   */
  @NonNull
  public final OrderListCardSingleRestaurantView vOrderListSingleRestaurant;

  private OrderListSingleRestaurantItemLayoutBinding(
      @NonNull OrderListCardSingleRestaurantView rootView,
      @NonNull OrderListCardSingleRestaurantView vOrderListSingleRestaurant) {
    this.rootView = rootView;
    this.vOrderListSingleRestaurant = vOrderListSingleRestaurant;
  }

  @Override
  @NonNull
  public OrderListCardSingleRestaurantView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListSingleRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the new view gets no parent-generated layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListSingleRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself is returned; when attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.order_list_single_restaurant_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListSingleRestaurantItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a single-restaurant card.
    OrderListCardSingleRestaurantView vOrderListSingleRestaurant = (OrderListCardSingleRestaurantView) rootView;

    return new OrderListSingleRestaurantItemLayoutBinding(
        (OrderListCardSingleRestaurantView) rootView, vOrderListSingleRestaurant);
  }
}
