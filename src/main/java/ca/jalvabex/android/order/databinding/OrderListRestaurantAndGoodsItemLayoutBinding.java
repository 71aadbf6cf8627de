/*
 * Wraps a layout whose root is a restaurant-and-goods order card view. The root and the exposed
 * card field are the same object: bind casts the given view once for each, with no child lookups.
 * inflate can leave the card detached or add it to a parent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsView;

public final class OrderListRestaurantAndGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderListCardRestaurantAndGoodsView rootView;

  /**
   * Same instance as rootView, so either reference reaches the one card view.
   */
  @NonNull
  public final OrderListCardRestaurantAndGoodsView vOrderListRestaurantAndGoods;

  private OrderListRestaurantAndGoodsItemLayoutBinding(
      @NonNull OrderListCardRestaurantAndGoodsView rootView,
      @NonNull OrderListCardRestaurantAndGoodsView vOrderListRestaurantAndGoods) {
    this.rootView = rootView;
    this.vOrderListRestaurantAndGoods = vOrderListRestaurantAndGoods;
  }

  @Override
  @NonNull
  public OrderListCardRestaurantAndGoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListRestaurantAndGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListRestaurantAndGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the card itself; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_list_restaurant_and_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListRestaurantAndGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a message naming rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not this card type; the same cast is repeated for
    // the root argument below.
    OrderListCardRestaurantAndGoodsView vOrderListRestaurantAndGoods = (OrderListCardRestaurantAndGoodsView) rootView;

    return new OrderListRestaurantAndGoodsItemLayoutBinding(
        (OrderListCardRestaurantAndGoodsView) rootView, vOrderListRestaurantAndGoods);
  }
}
