/*
 * Binds an empty-state layout rooted in a LinearLayout that holds one reset-filter text view. Both
 * inflate overloads end in bind, which finds tv_reset_filter under the root and casts the root to
 * LinearLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsItemEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvResetFilter;

  private LandingFanDealsGoodsItemEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvResetFilter) {
    this.rootView = rootView;
    this.tvResetFilter = tvResetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsItemEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsItemEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_item_empty_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsItemEmptyLayoutBinding bind(@NonNull View rootView) {
    // The only required child, so there is no labeled block. A missing view raises a
    // NullPointerException whose message holds the full package:id/tv_reset_filter name.
    AppCompatTextView tvResetFilter = ViewBindings.findChildViewById(rootView, R.id.tv_reset_filter);
    if (tvResetFilter == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_reset_filter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root that contains the text view but is not a
    // LinearLayout fails here with ClassCastException.
    return new LandingFanDealsGoodsItemEmptyLayoutBinding((LinearLayout) rootView, tvResetFilter);
  }
}
