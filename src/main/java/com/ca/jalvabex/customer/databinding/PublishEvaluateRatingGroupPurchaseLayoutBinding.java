/*
 * Binds a layout whose only bound view is its LinearLayout root, exposed both through getRoot()
 * and as container. The inflate overloads build the layout and hand its root to bind, which casts
 * the root and does no child lookup.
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

public final class PublishEvaluateRatingGroupPurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private PublishEvaluateRatingGroupPurchaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateRatingGroupPurchaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateRatingGroupPurchaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.publish_evaluate_rating_group_purchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateRatingGroupPurchaseLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so a null is rejected here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView end up as the same object; the cast throws ClassCastException if the
    // root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new PublishEvaluateRatingGroupPurchaseLayoutBinding((LinearLayout) rootView, container);
  }
}
