/*
 * Binds the status slot info layout, which holds a slot info container and a slot description
 * text. inflate attaches the layout into the caller's parent and binds that parent, so the parent
 * is the root. bind finds the container first, then the text, and throws an exception naming
 * whichever is missing first.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.widgets.OrderStatusSlotInfoLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListStatusSlotInfoLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind; it is not cast, so any View works as
   * long as both ids are found under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderStatusSlotInfoLayout llSlotInfo;

  @NonNull
  public final AppCompatTextView tvOrderSlotDesc;

  private OrderListStatusSlotInfoLayoutBinding(@NonNull View rootView,
      @NonNull OrderStatusSlotInfoLayout llSlotInfo, @NonNull AppCompatTextView tvOrderSlotDesc) {
    this.rootView = rootView;
    this.llSlotInfo = llSlotInfo;
    this.tvOrderSlotDesc = tvOrderSlotDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListStatusSlotInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with its name, since both attaching and binding need it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, which is why bind takes parent instead of a returned
    // view.
    inflater.inflate(R.layout.order_list_status_slot_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListStatusSlotInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search; e.g. if tv_order_slot_desc is missing, id is left on
    // it and the message names that resource.
    missingId: {
      id = R.id.ll_slot_info;
      OrderStatusSlotInfoLayout llSlotInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSlotInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_slot_desc;
      AppCompatTextView tvOrderSlotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSlotDesc == null) {
        break missingId;
      }

      return new OrderListStatusSlotInfoLayoutBinding(rootView, llSlotInfo, tvOrderSlotDesc);
    }
    // Reached only by a break; turns the id into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
