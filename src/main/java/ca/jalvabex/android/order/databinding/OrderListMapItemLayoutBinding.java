/*
 * Wraps order_list_map_item_layout, whose root is itself an OrderListCardMapView. The binding
 * therefore holds no child views, and bind only checks and casts the root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardMapView;

public final class OrderListMapItemLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderListCardMapView rootView;

  private OrderListMapItemLayoutBinding(@NonNull OrderListCardMapView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OrderListCardMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListMapItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the map view is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListMapItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the map view itself, not parent, reaches bind; it
    // is attached below only on request.
    View root = inflater.inflate(R.layout.order_list_map_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListMapItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than OrderListCardMapView.
    return new OrderListMapItemLayoutBinding((OrderListCardMapView) rootView);
  }
}
