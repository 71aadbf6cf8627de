/*
 * Binds the views of an order search result row that holds a time label, an order card and a line
 * view, giving callers typed references instead of repeated lookups. The two inflate overloads
 * create the row from its layout resource and pass the result to bind, which resolves each child
 * by ID and stores the references in an immutable instance. bind can also be called directly on a
 * view that was inflated elsewhere.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("all")
public final class OrderSearchResultRestaurantAndGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRestaurantAndGoodsTime;

  @NonNull
  public final OrderListCardRestaurantAndGoodsView vOrderListResultOrder;

  @NonNull
  public final View vRestaurantAndGoodsLine;

  private OrderSearchResultRestaurantAndGoodsItemLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRestaurantAndGoodsTime,
      @NonNull OrderListCardRestaurantAndGoodsView vOrderListResultOrder,
      @NonNull View vRestaurantAndGoodsLine) {
    this.rootView = rootView;
    this.tvRestaurantAndGoodsTime = tvRestaurantAndGoodsTime;
    this.vOrderListResultOrder = vOrderListResultOrder;
    this.vRestaurantAndGoodsLine = vRestaurantAndGoodsLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchResultRestaurantAndGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchResultRestaurantAndGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The add is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_search_result_restaurant_and_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchResultRestaurantAndGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // missing view. For example, if only v_order_list_result_order is absent, the message ends
    // with that entry's resource name.
    missingId: {
      id = R.id.tv_restaurant_and_goods_time;
      AppCompatTextView tvRestaurantAndGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAndGoodsTime == null) {
        break missingId;
      }

      id = R.id.v_order_list_result_order;
      OrderListCardRestaurantAndGoodsView vOrderListResultOrder = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListResultOrder == null) {
        break missingId;
      }

      id = R.id.v_restaurant_and_goods_line;
      View vRestaurantAndGoodsLine = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantAndGoodsLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new OrderSearchResultRestaurantAndGoodsItemLayoutBinding((ConstraintLayout) rootView,
          tvRestaurantAndGoodsTime, vOrderListResultOrder, vRestaurantAndGoodsLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
