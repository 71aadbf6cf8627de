/*
 * Binds order_list_unpaied_item_layout, whose root view is an OrderListCardUnpaidView, so the
 * binding's root and vOrderListUnpaid are the same object. inflate creates a detached root,
 * optionally adds it to parent and passes it to bind, which only checks for null and casts.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardUnpaidView;

public final class OrderListUnpaiedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderListCardUnpaidView rootView;

  @NonNull
  public final OrderListCardUnpaidView vOrderListUnpaid;

  private OrderListUnpaiedItemLayoutBinding(@NonNull OrderListCardUnpaidView rootView,
      @NonNull OrderListCardUnpaidView vOrderListUnpaid) {
    this.rootView = rootView;
    this.vOrderListUnpaid = vOrderListUnpaid;
  }

  @Override
  @NonNull
  public OrderListCardUnpaidView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListUnpaiedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListUnpaiedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card itself is returned and bound. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.order_list_unpaied_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListUnpaiedItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the card, so no child lookup runs. A root of another class throws
    // ClassCastException.
    OrderListCardUnpaidView vOrderListUnpaid = (OrderListCardUnpaidView) rootView;

    return new OrderListUnpaiedItemLayoutBinding((OrderListCardUnpaidView) rootView,
        vOrderListUnpaid);
  }
}
