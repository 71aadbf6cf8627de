/*
 * Binds order_evaluate_restaurant_and_goods_item_layout, a ConstraintLayout root holding one
 * required OrderListCardRestaurantAndGoodsView. inflate builds the view tree and hands it to bind.
 * bind looks up the child by id, throws when it is absent, and otherwise stores both views in
 * final fields for callers to use directly.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsView;

public final class OrderEvaluateRestaurantAndGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderListCardRestaurantAndGoodsView vOrderEvaluateRestaurantAndGoods;

  private OrderEvaluateRestaurantAndGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderListCardRestaurantAndGoodsView vOrderEvaluateRestaurantAndGoods) {
    this.rootView = rootView;
    this.vOrderEvaluateRestaurantAndGoods = vOrderEvaluateRestaurantAndGoods;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluateRestaurantAndGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluateRestaurantAndGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the same detach-then-add order as the other overloads: layout params come from
    // parent, while the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.order_evaluate_restaurant_and_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluateRestaurantAndGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.v_order_evaluate_restaurant_and_goods;
      OrderListCardRestaurantAndGoodsView vOrderEvaluateRestaurantAndGoods = ViewBindings.findChildViewById(rootView, id);
      if (vOrderEvaluateRestaurantAndGoods == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderEvaluateRestaurantAndGoodsItemLayoutBinding((ConstraintLayout) rootView,
          vOrderEvaluateRestaurantAndGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
