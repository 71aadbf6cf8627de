/*
 * Holds the view tree of the info card layout, whose root is a LinearLayout that also serves as
 * llInfoLayout. Both inflate overloads lead to bind, which casts the root and builds the holder.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class AfterSalesDetailInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout llInfoLayout;

  private AfterSalesDetailInfoCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoLayout) {
    this.rootView = rootView;
    this.llInfoLayout = llInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesDetailInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesDetailInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params. Attaching is done by
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.after_sales_detail_info_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesDetailInfoCardLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llInfoLayout = (LinearLayout) rootView;

    return new AfterSalesDetailInfoCardLayoutBinding((LinearLayout) rootView, llInfoLayout);
  }
}
