/*
 * Binds the receipt information card, made up of a store title view, a goods list view, an
 * itemized expenses view, a single product info card, and an expand-status row with its text.
 * inflate adds the layout's views straight into the caller's parent and binds that parent, so the
 * parent is the root. bind looks up six children in a fixed order. It builds the binding only when
 * all are present and otherwise throws a NullPointerException with the missing view's resource
 * name. The binding keeps references only; it sets no content on these views.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailSingleProductInfoCard;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailGoodsListView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailItemizedExpensesView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailStoreTitleView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailReceiptInfoCardLayoutBinding implements ViewBinding {
  /**
   * The container that bind searched. After inflate this is the parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llCardExpandStatus;

  @NonNull
  public final OrderDetailGoodsListView orderGoodsListView;

  @NonNull
  public final OrderDetailItemizedExpensesView orderItemizedExpensesView;

  @NonNull
  public final OrderDetailSingleProductInfoCard orderSingleProductInfoCard;

  @NonNull
  public final OrderDetailStoreTitleView orderStoreTitleView;

  @NonNull
  public final AppCompatTextView tvCardExpandStatus;

  private OrderDetailReceiptInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llCardExpandStatus,
      @NonNull OrderDetailGoodsListView orderGoodsListView,
      @NonNull OrderDetailItemizedExpensesView orderItemizedExpensesView,
      @NonNull OrderDetailSingleProductInfoCard orderSingleProductInfoCard,
      @NonNull OrderDetailStoreTitleView orderStoreTitleView,
      @NonNull AppCompatTextView tvCardExpandStatus) {
    this.rootView = rootView;
    this.llCardExpandStatus = llCardExpandStatus;
    this.orderGoodsListView = orderGoodsListView;
    this.orderItemizedExpensesView = orderItemizedExpensesView;
    this.orderSingleProductInfoCard = orderSingleProductInfoCard;
    this.orderStoreTitleView = orderStoreTitleView;
    this.tvCardExpandStatus = tvCardExpandStatus;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the caller's parent when the binding came from inflate, since no separate root view
    // is created.
    return rootView;
  }

  @NonNull
  public static OrderDetailReceiptInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation does not stop a null at run time, and bind needs a
    // container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent. The result is
    // unused because bind works from parent directly.
    inflater.inflate(R.layout.order_detail_receipt_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailReceiptInfoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: ll_card_expand_status, order_goods_list_view, order_itemized_expenses_view,
    // order_single_product_info_card, order_store_title_view, tv_card_expand_status. The first
    // null breaks out with id pointing at it.
    missingId: {
      id = R.id.ll_card_expand_status;
      LinearLayoutCompat llCardExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCardExpandStatus == null) {
        break missingId;
      }

      id = R.id.order_goods_list_view;
      OrderDetailGoodsListView orderGoodsListView = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsListView == null) {
        break missingId;
      }

      id = R.id.order_itemized_expenses_view;
      // findChildViewById is generic, so the type comes from this assignment. A view with this ID
      // but a different class fails with ClassCastException rather than returning null.
      OrderDetailItemizedExpensesView orderItemizedExpensesView =
          ViewBindings.findChildViewById(rootView, id);
      if (orderItemizedExpensesView == null) {
        break missingId;
      }

      id = R.id.order_single_product_info_card;
      OrderDetailSingleProductInfoCard orderSingleProductInfoCard =
          ViewBindings.findChildViewById(rootView, id);
      if (orderSingleProductInfoCard == null) {
        break missingId;
      }

      id = R.id.order_store_title_view;
      OrderDetailStoreTitleView orderStoreTitleView = ViewBindings.findChildViewById(rootView, id);
      if (orderStoreTitleView == null) {
        break missingId;
      }

      id = R.id.tv_card_expand_status;
      AppCompatTextView tvCardExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpandStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views, which keeps every @NonNull
      // field true.
      return new OrderDetailReceiptInfoCardLayoutBinding(rootView, llCardExpandStatus,
          orderGoodsListView, orderItemizedExpensesView, orderSingleProductInfoCard,
          orderStoreTitleView, tvCardExpandStatus);
    }
    // Example: the first three lookups succeed and order_single_product_info_card is absent. id
    // holds that ID, and the message ends with its package:id/order_single_product_info_card
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
