/*
 * Binds a layout whose only required child is a RecyclerView of status buttons, inflated straight
 * into a caller-supplied parent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

@SuppressWarnings("all")
public final class OrderStatusButtonsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvOrderStatusButtons;

  private OrderStatusButtonsViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvOrderStatusButtons) {
    this.rootView = rootView;
    this.rvOrderStatusButtons = rvOrderStatusButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusButtonsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are inflated into it and the parent itself
    // becomes the binding's root, so a null is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_status_buttons_view_layout, parent);
    // Binding against parent rather than an inflated child means getRoot returns the container
    // passed in, and the RecyclerView is searched for among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static OrderStatusButtonsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_order_status_buttons;
      RecyclerView rvOrderStatusButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderStatusButtons == null) {
        break missingId;
      }

      return new OrderStatusButtonsViewLayoutBinding(rootView, rvOrderStatusButtons);
    }
    // Only one ID is checked, so any failure names rv_order_status_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
