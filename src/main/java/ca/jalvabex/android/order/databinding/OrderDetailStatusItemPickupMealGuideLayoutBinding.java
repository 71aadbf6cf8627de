/*
 * Binds the single text view of the pickup meal guide layout, which inflates straight into a
 * parent the caller supplies. inflate adds the layout's views to that parent and passes the parent
 * to bind, so the parent becomes the binding's root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailStatusItemPickupMealGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvPickupMealDesc;

  private OrderDetailStatusItemPickupMealGuideLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvPickupMealDesc) {
    this.rootView = rootView;
    this.tvPickupMealDesc = tvPickupMealDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusItemPickupMealGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The views are inflated into the parent, so a parent is required; null fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_status_item_pickup_meal_guide_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailStatusItemPickupMealGuideLayoutBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; the check throws at once if
    // tv_pickup_meal_desc is not found under rootView.
    int id = R.id.tv_pickup_meal_desc;
    AppCompatTextView tvPickupMealDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvPickupMealDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderDetailStatusItemPickupMealGuideLayoutBinding(rootView, tvPickupMealDesc);
  }
}
