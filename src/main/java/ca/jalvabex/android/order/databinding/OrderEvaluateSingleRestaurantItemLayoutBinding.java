/*
 * Binds order_evaluate_single_restaurant_item_layout, whose root element is an
 * OrderListCardSingleRestaurantView, so the card itself is the whole binding and callers reach it
 * through the typed getRoot. inflate creates the view, and bind only validates and casts it.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantView;

public final class OrderEvaluateSingleRestaurantItemLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderListCardSingleRestaurantView rootView;

  private OrderEvaluateSingleRestaurantItemLayoutBinding(
      @NonNull OrderListCardSingleRestaurantView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public OrderListCardSingleRestaurantView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluateSingleRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluateSingleRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_evaluate_single_restaurant_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluateSingleRestaurantItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check exists because the annotation is not enforced at runtime; a null root
    // throws with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    return new OrderEvaluateSingleRestaurantItemLayoutBinding((OrderListCardSingleRestaurantView) rootView);
  }
}
