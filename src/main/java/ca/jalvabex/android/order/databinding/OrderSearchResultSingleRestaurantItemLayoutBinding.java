/*
 * Wraps a search result row for a single-restaurant order, holding a time label, a line view and
 * the order card as final public fields. Inflation always goes through bind, which checks the
 * three IDs in turn and either builds the binding or throws when one is absent. A constructed
 * instance therefore never holds a null reference.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("all")
public final class OrderSearchResultSingleRestaurantItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSingleRestaurantTime;

  @NonNull
  public final View vSingleRestaurantLine;

  @NonNull
  public final OrderListCardSingleRestaurantView vSingleRestaurantOrder;

  private OrderSearchResultSingleRestaurantItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvSingleRestaurantTime,
      @NonNull View vSingleRestaurantLine,
      @NonNull OrderListCardSingleRestaurantView vSingleRestaurantOrder) {
    this.rootView = rootView;
    this.tvSingleRestaurantTime = tvSingleRestaurantTime;
    this.vSingleRestaurantLine = vSingleRestaurantLine;
    this.vSingleRestaurantOrder = vSingleRestaurantOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchResultSingleRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row gets no parent layout parameters and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchResultSingleRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation and attachment as two
    // steps. addView on a null parent would throw, so attachToParent true must come with a parent.
    View root = inflater.inflate(R.layout.order_search_result_single_restaurant_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchResultSingleRestaurantItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns three null checks into one exit. Breaking out skips the constructor
    // and falls through to the error path with id still set to the view that was not found, for
    // example v_single_restaurant_line when the label exists but the line does not.
    missingId: {
      id = R.id.tv_single_restaurant_time;
      AppCompatTextView tvSingleRestaurantTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRestaurantTime == null) {
        break missingId;
      }

      id = R.id.v_single_restaurant_line;
      View vSingleRestaurantLine = ViewBindings.findChildViewById(rootView, id);
      if (vSingleRestaurantLine == null) {
        break missingId;
      }

      id = R.id.v_single_restaurant_order;
      OrderListCardSingleRestaurantView vSingleRestaurantOrder = ViewBindings.findChildViewById(rootView, id);
      if (vSingleRestaurantOrder == null) {
        break missingId;
      }

      return new OrderSearchResultSingleRestaurantItemLayoutBinding((ConstraintLayout) rootView,
          tvSingleRestaurantTime, vSingleRestaurantLine, vSingleRestaurantOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
