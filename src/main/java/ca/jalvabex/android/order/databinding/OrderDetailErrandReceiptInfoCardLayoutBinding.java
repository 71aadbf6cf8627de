/*
 * Gives typed access to a receipt card layout whose views are inflated straight into a caller's
 * parent ViewGroup. inflate adds the layout's children to that parent and then calls bind on the
 * same parent, so the parent becomes the root returned by getRoot. bind looks up the itemized
 * expenses view, the product list view and the title text in that order, and builds the binding
 * only when all three are found.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailItemizedExpensesView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailProductListView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailErrandReceiptInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderDetailItemizedExpensesView orderItemizedExpensesView;

  @NonNull
  public final OrderDetailProductListView orderProductListView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailErrandReceiptInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderDetailItemizedExpensesView orderItemizedExpensesView,
      @NonNull OrderDetailProductListView orderProductListView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.orderItemizedExpensesView = orderItemizedExpensesView;
    this.orderProductListView = orderProductListView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailErrandReceiptInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a message naming it before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is ignored
    // and bind searches parent itself.
    inflater.inflate(R.layout.order_detail_errand_receipt_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailErrandReceiptInfoCardLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the id that was not found and can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_itemized_expenses_view;
      OrderDetailItemizedExpensesView orderItemizedExpensesView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemizedExpensesView == null) {
        break missingId;
      }

      id = R.id.order_product_list_view;
      OrderDetailProductListView orderProductListView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductListView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderDetailErrandReceiptInfoCardLayoutBinding(rootView, orderItemizedExpensesView,
          orderProductListView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
