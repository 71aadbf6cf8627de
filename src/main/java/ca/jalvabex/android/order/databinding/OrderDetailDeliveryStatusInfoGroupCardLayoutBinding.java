/*
 * Binds a group card holding four card views: status info and finished status variants for
 * ordinary and express delivery. These are found under the container the group is inflated into.
 * inflate attaches the group layout to the caller's parent and binds that parent. bind succeeds
 * only when all four card ids resolve, so every field is non-null afterward. The binding does not
 * decide which card is visible; it only exposes all four to the caller.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryFinishedStatusCardView;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryStatusInfoCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailExpressDeliveryFinishedStatusCardView;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailExpressDeliveryStatusinfoCard;

public final class OrderDetailDeliveryStatusInfoGroupCardLayoutBinding implements ViewBinding {
  /**
   * The parent the group was inflated into; it is none of the four cards.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderDetailDeliveryFinishedStatusCardView orderDetailDeliveryFinishedStatusCard;

  @NonNull
  public final OrderDetailDeliveryStatusInfoCard orderDetailDeliveryStatusInfoCard;

  @NonNull
  public final OrderDetailExpressDeliveryFinishedStatusCardView orderDetailExpressDeliveryFinishedStatusCard;

  /**
   * The type name is spelled Statusinfo with a lowercase i, while the field and the id use
   * StatusInfo; keep each spelling as written when editing.
   */
  @NonNull
  public final OrderDetailExpressDeliveryStatusinfoCard orderDetailExpressDeliveryStatusInfoCard;

  /**
   * Reached only through bind, which passes the four cards in the same order as the fields are
   * declared.
   */
  private OrderDetailDeliveryStatusInfoGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderDetailDeliveryFinishedStatusCardView orderDetailDeliveryFinishedStatusCard,
      @NonNull OrderDetailDeliveryStatusInfoCard orderDetailDeliveryStatusInfoCard,
      @NonNull OrderDetailExpressDeliveryFinishedStatusCardView orderDetailExpressDeliveryFinishedStatusCard,
      @NonNull OrderDetailExpressDeliveryStatusinfoCard orderDetailExpressDeliveryStatusInfoCard) {
    this.rootView = rootView;
    this.orderDetailDeliveryFinishedStatusCard = orderDetailDeliveryFinishedStatusCard;
    this.orderDetailDeliveryStatusInfoCard = orderDetailDeliveryStatusInfoCard;
    this.orderDetailExpressDeliveryFinishedStatusCard = orderDetailExpressDeliveryFinishedStatusCard;
    this.orderDetailExpressDeliveryStatusInfoCard = orderDetailExpressDeliveryStatusInfoCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryStatusInfoGroupCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so a null parent is reported here by name
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the group's children directly to parent, which then serves as the root for bind.
    inflater.inflate(R.layout.order_detail_delivery_status_info_group_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryStatusInfoGroupCardLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. The four cards are checked in the order below, so the first
    // missing one in that order is the one named in the exception.
    int id;
    missingId: {
      id = R.id.order_detail_delivery_finished_status_card;
      OrderDetailDeliveryFinishedStatusCardView orderDetailDeliveryFinishedStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryFinishedStatusCard == null) {
        break missingId;
      }

      id = R.id.order_detail_delivery_status_info_card;
      OrderDetailDeliveryStatusInfoCard orderDetailDeliveryStatusInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDeliveryStatusInfoCard == null) {
        break missingId;
      }

      id = R.id.order_detail_express_delivery_finished_status_card;
      OrderDetailExpressDeliveryFinishedStatusCardView orderDetailExpressDeliveryFinishedStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressDeliveryFinishedStatusCard == null) {
        break missingId;
      }

      id = R.id.order_detail_express_delivery_status_info_card;
      OrderDetailExpressDeliveryStatusinfoCard orderDetailExpressDeliveryStatusInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailExpressDeliveryStatusInfoCard == null) {
        break missingId;
      }

      return new OrderDetailDeliveryStatusInfoGroupCardLayoutBinding(rootView,
          orderDetailDeliveryFinishedStatusCard, orderDetailDeliveryStatusInfoCard,
          orderDetailExpressDeliveryFinishedStatusCard, orderDetailExpressDeliveryStatusInfoCard);
    }
    // getResourceName renders the id as package:type/name text for the message, and itself throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
