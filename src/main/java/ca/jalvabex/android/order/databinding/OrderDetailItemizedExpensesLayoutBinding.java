/*
 * Gives typed access to the five custom order-detail widgets of the
 * order_detail_itemized_expenses_layout resource. inflate adds the layout's views into a required
 * parent and then binds that parent, so the parent doubles as the root that getRoot returns. bind
 * looks up every widget in a fixed order and constructs the binding only when none is missing;
 * otherwise it reports the first missing id by name.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailAdditionalChargeListView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailGoodsChargeView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailGoodsDiscountListView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailOrderDiscountListView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailTotalAmountView;

public final class OrderDetailItemizedExpensesLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, so it can hold views besides this
   * layout's.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public widget field has a custom view type, and bind casts the lookup result on
   * assignment, so a layout id placed on a different class fails with ClassCastException.
   */
  @NonNull
  public final OrderDetailAdditionalChargeListView orderAdditionalChargeView;

  @NonNull
  public final OrderDetailTotalAmountView orderDetailTotalPriceView;

  @NonNull
  public final OrderDetailOrderDiscountListView orderDiscountListView;

  @NonNull
  public final OrderDetailGoodsChargeView orderGoodsChargeView;

  @NonNull
  public final OrderDetailGoodsDiscountListView orderGoodsDiscountListView;

  private OrderDetailItemizedExpensesLayoutBinding(@NonNull View rootView,
      @NonNull OrderDetailAdditionalChargeListView orderAdditionalChargeView,
      @NonNull OrderDetailTotalAmountView orderDetailTotalPriceView,
      @NonNull OrderDetailOrderDiscountListView orderDiscountListView,
      @NonNull OrderDetailGoodsChargeView orderGoodsChargeView,
      @NonNull OrderDetailGoodsDiscountListView orderGoodsDiscountListView) {
    this.rootView = rootView;
    this.orderAdditionalChargeView = orderAdditionalChargeView;
    this.orderDetailTotalPriceView = orderDetailTotalPriceView;
    this.orderDiscountListView = orderDiscountListView;
    this.orderGoodsChargeView = orderGoodsChargeView;
    this.orderGoodsDiscountListView = orderGoodsDiscountListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemizedExpensesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views are merged into it and it is then passed
    // to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; the returned view is
    // not kept.
    inflater.inflate(R.layout.order_detail_itemized_expenses_layout, parent);
    return OrderDetailItemizedExpensesLayoutBinding.bind(parent);
  }

  @NonNull
  public static OrderDetailItemizedExpensesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on break it still holds the id that failed; lookups
    // go in the order below and stop at the first miss.
    missingId: {
      id = R.id.order_additional_charge_view;
      OrderDetailAdditionalChargeListView orderAdditionalChargeView = ViewBindings.findChildViewById(rootView, id);
      if (orderAdditionalChargeView == null) {
        break missingId;
      }

      id = R.id.order_detail_total_price_view;
      OrderDetailTotalAmountView orderDetailTotalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPriceView == null) {
        break missingId;
      }

      id = R.id.order_discount_list_view;
      OrderDetailOrderDiscountListView orderDiscountListView = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountListView == null) {
        break missingId;
      }

      id = R.id.order_goods_charge_view;
      OrderDetailGoodsChargeView orderGoodsChargeView = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsChargeView == null) {
        break missingId;
      }

      id = R.id.order_goods_discount_list_view;
      OrderDetailGoodsDiscountListView orderGoodsDiscountListView = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsDiscountListView == null) {
        break missingId;
      }

      return new OrderDetailItemizedExpensesLayoutBinding(rootView, orderAdditionalChargeView,
          orderDetailTotalPriceView, orderDiscountListView, orderGoodsChargeView,
          orderGoodsDiscountListView);
    }
    // Converts the failing id into its resource name for the message; for example, an absent
    // order_goods_charge_view with every earlier widget present yields a message ending in
    // id/order_goods_charge_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
