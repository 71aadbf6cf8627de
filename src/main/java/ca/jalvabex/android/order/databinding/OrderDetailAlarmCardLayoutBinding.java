/*
 * Binds a single marquee view from a layout that inflate places directly into a caller's parent,
 * then looks it up by id under that parent. With only one view to find, bind checks it once and
 * throws a NullPointerException naming the id if it is absent, with no labeled block.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.marqueen.MarqueeView;

public final class OrderDetailAlarmCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarqueeView mvAlarmView;

  private OrderDetailAlarmCardLayoutBinding(@NonNull View rootView,
      @NonNull MarqueeView mvAlarmView) {
    this.rootView = rootView;
    this.mvAlarmView = mvAlarmView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAlarmCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here with the argument name, before parent is used as both the inflation
    // target and the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_alarm_card_layout, parent);
    // The parent, not an inflated child, becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailAlarmCardLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.mv_alarm_view;
    MarqueeView mvAlarmView = ViewBindings.findChildViewById(rootView, id);
    if (mvAlarmView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderDetailAlarmCardLayoutBinding(rootView, mvAlarmView);
  }
}
