/*
 * Binds a group card that holds two receipt cards: an errand receipt info card and a regular
 * receipt info card. inflate adds the layout's views directly into the caller's parent and binds
 * that parent, so the parent becomes the root. bind requires both cards to be present. If either
 * is absent it throws a NullPointerException naming it, so a binding always has both.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailErrandReceiptInfoCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailReceiptInfoCard;

public final class OrderDetailReceiptInfoGroupCardLayoutBinding implements ViewBinding {
  /**
   * The searched container; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderDetailErrandReceiptInfoCard orderDetailErrandReceiptInfoCard;

  @NonNull
  public final OrderDetailReceiptInfoCard orderDetailReceiptInfoCard;

  private OrderDetailReceiptInfoGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderDetailErrandReceiptInfoCard orderDetailErrandReceiptInfoCard,
      @NonNull OrderDetailReceiptInfoCard orderDetailReceiptInfoCard) {
    this.rootView = rootView;
    this.orderDetailErrandReceiptInfoCard = orderDetailErrandReceiptInfoCard;
    this.orderDetailReceiptInfoCard = orderDetailReceiptInfoCard;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailReceiptInfoGroupCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not checked at run time; without a parent, inflation would have
    // nowhere to attach the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent; the returned view is not needed because bind searches parent.
    inflater.inflate(R.layout.order_detail_receipt_info_group_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailReceiptInfoGroupCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The errand card is looked up first, so if both cards are absent the message names
    // orderDetailErrandReceiptInfoCard.
    missingId: {
      id = R.id.orderDetailErrandReceiptInfoCard;
      OrderDetailErrandReceiptInfoCard orderDetailErrandReceiptInfoCard =
          ViewBindings.findChildViewById(rootView, id);
      if (orderDetailErrandReceiptInfoCard == null) {
        break missingId;
      }

      id = R.id.orderDetailReceiptInfoCard;
      OrderDetailReceiptInfoCard orderDetailReceiptInfoCard =
          ViewBindings.findChildViewById(rootView, id);
      if (orderDetailReceiptInfoCard == null) {
        break missingId;
      }

      // Both cards are always bound together. Callers choosing which one to show must do so on
      // this binding's fields, since neither can be null.
      return new OrderDetailReceiptInfoGroupCardLayoutBinding(rootView,
          orderDetailErrandReceiptInfoCard, orderDetailReceiptInfoCard);
    }
    // getResourceName turns the numeric ID back into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
