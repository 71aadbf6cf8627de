/*
 * Binds the extra-info group of the order-creation screen, which holds four custom card views:
 * out-of-stock, remark, special prompt and tableware. inflate places the layout's views straight
 * into the given parent and bind searches that parent, so the caller's container doubles as the
 * root. Lookups run in field order; the first card not found ends binding with an exception naming
 * its id, and a binding is returned only when all four exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderOutOfStockCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderRemarkCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderSpecialPromptCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTablewareCardView;

public final class OrderCreateExtraGroupCardLayoutBinding implements ViewBinding {
  /**
   * The caller's container, kept as a plain View because it is whatever parent bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderOutOfStockCardView orderOutOfStockCardView;

  @NonNull
  public final OrderRemarkCardView orderRemarkCardView;

  @NonNull
  public final OrderSpecialPromptCardView orderSpecialPromptView;

  @NonNull
  public final OrderTablewareCardView orderTablewareCardView;

  private OrderCreateExtraGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderOutOfStockCardView orderOutOfStockCardView,
      @NonNull OrderRemarkCardView orderRemarkCardView,
      @NonNull OrderSpecialPromptCardView orderSpecialPromptView,
      @NonNull OrderTablewareCardView orderTablewareCardView) {
    this.rootView = rootView;
    this.orderOutOfStockCardView = orderOutOfStockCardView;
    this.orderRemarkCardView = orderRemarkCardView;
    this.orderSpecialPromptView = orderSpecialPromptView;
    this.orderTablewareCardView = orderTablewareCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateExtraGroupCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout has no root of its own that could
    // be returned instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: this overload attaches the views and returns parent, which bind
    // already receives.
    inflater.inflate(R.layout.order_create_extra_group_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateExtraGroupCardLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which of the four card ids was missing.
    int id;
    missingId: {
      id = R.id.order_out_of_stock_card_view;
      OrderOutOfStockCardView orderOutOfStockCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderOutOfStockCardView == null) {
        break missingId;
      }

      id = R.id.order_remark_card_view;
      OrderRemarkCardView orderRemarkCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkCardView == null) {
        break missingId;
      }

      id = R.id.order_special_prompt_view;
      OrderSpecialPromptCardView orderSpecialPromptView = ViewBindings.findChildViewById(rootView, id);
      if (orderSpecialPromptView == null) {
        break missingId;
      }

      id = R.id.order_tableware_card_view;
      OrderTablewareCardView orderTablewareCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderTablewareCardView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cards are passed in the same order the
      // constructor declares them.
      return new OrderCreateExtraGroupCardLayoutBinding(rootView, orderOutOfStockCardView,
          orderRemarkCardView, orderSpecialPromptView, orderTablewareCardView);
    }
    // For instance, if the tableware card is absent, id is order_tableware_card_view here and
    // getResourceName supplies its full package:id/ name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
