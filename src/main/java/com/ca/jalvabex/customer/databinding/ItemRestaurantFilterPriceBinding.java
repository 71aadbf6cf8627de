/*
 * Holds typed references to the views of the item_restaurant_filter_price layout: a
 * ConstraintLayout root holding an MPAndroidChart LineChart, a name text and a DoubleSlideSeekBar.
 * Both inflate overloads end in bind. bind finds the three children by ID in chart, name, seek bar
 * order and throws on the first one that is missing. Otherwise it hands them to the private
 * constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.DoubleSlideSeekBar;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemRestaurantFilterPriceBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the LineChart class from the charting library; the assignment in bind casts the looked-up
   * view to it.
   */
  @NonNull
  public final LineChart itemFilterPriceChart;

  @NonNull
  public final TextView itemFilterPriceName;

  @NonNull
  public final DoubleSlideSeekBar itemFilterPriceSeekBar;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private ItemRestaurantFilterPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart itemFilterPriceChart, @NonNull TextView itemFilterPriceName,
      @NonNull DoubleSlideSeekBar itemFilterPriceSeekBar) {
    this.rootView = rootView;
    this.itemFilterPriceChart = itemFilterPriceChart;
    this.itemFilterPriceName = itemFilterPriceName;
    this.itemFilterPriceSeekBar = itemFilterPriceSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; the attaching below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_restaurant_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantFilterPriceBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.item_filter_price_chart;
      LineChart itemFilterPriceChart = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterPriceChart == null) {
        break missingId;
      }

      id = R.id.item_filter_price_name;
      TextView itemFilterPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterPriceName == null) {
        break missingId;
      }

      // The resource ID ends in seekBar with mixed case, which must match the layout's ID exactly.
      id = R.id.item_filter_price_seekBar;
      DoubleSlideSeekBar itemFilterPriceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterPriceSeekBar == null) {
        break missingId;
      }

      return new ItemRestaurantFilterPriceBinding((ConstraintLayout) rootView, itemFilterPriceChart,
          itemFilterPriceName, itemFilterPriceSeekBar);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
