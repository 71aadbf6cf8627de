/*
 * Binds the layout_merchant_business_time resource to two required TextViews under a
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind either returns a fully
 * populated instance or throws, naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutMerchantBusinessTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTimeBusinessTime;

  @NonNull
  public final TextView tvWeekBusinessTime;

  private LayoutMerchantBusinessTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTimeBusinessTime, @NonNull TextView tvWeekBusinessTime) {
    this.rootView = rootView;
    this.tvTimeBusinessTime = tvTimeBusinessTime;
    this.tvWeekBusinessTime = tvWeekBusinessTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantBusinessTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantBusinessTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root rather than parent.
    // The later addView does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_merchant_business_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantBusinessTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Only the first absent view is reported: if both TextViews are missing, id holds
    // R.id.tv_time_business_time when the block exits.
    missingId: {
      id = R.id.tv_time_business_time;
      TextView tvTimeBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_week_business_time;
      TextView tvWeekBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBusinessTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the inflated root is a RelativeLayout.
      return new LayoutMerchantBusinessTimeBinding((RelativeLayout) rootView, tvTimeBusinessTime,
          tvWeekBusinessTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
