/*
 * Binds the order-list refresh header layout: a ConstraintLayout root holding a text view and a
 * Lottie animation view, both exposed as public fields. inflate inflates without attaching,
 * optionally adds the view to parent, then calls bind. bind finds each child by ID in a fixed
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This AppCompatTextView comes from the app's common widgets package, not from
   * androidx.appcompat.
   */
  @NonNull
  public final AppCompatTextView headText;

  @NonNull
  public final LottieAnimationView lottHomeRefreshHeader;

  private OrderListRefreshHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headText, @NonNull LottieAnimationView lottHomeRefreshHeader) {
    this.rootView = rootView;
    this.headText = headText;
    this.lottHomeRefreshHeader = lottHomeRefreshHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.order_list_refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run head_text first, then lott_home_refresh_header. If both are missing, id still
    // holds head_text when the block is left, so only that one is reported.
    missingId: {
      id = R.id.head_text;
      AppCompatTextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.lott_home_refresh_header;
      LottieAnimationView lottHomeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (lottHomeRefreshHeader == null) {
        break missingId;
      }

      return new OrderListRefreshHeaderLayoutBinding((ConstraintLayout) rootView, headText,
          lottHomeRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
