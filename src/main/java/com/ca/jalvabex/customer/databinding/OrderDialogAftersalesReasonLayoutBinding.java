/*
 * Binds a layout with a LinearLayout root holding a close image view under iv_close and a
 * MaxHeightRecyclerView under rv_reason. The inflate overloads inflate the resource and call bind.
 * bind checks the two ids in that order and throws, naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.ca.jalvabex.customer.R;

public final class OrderDialogAftersalesReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * findChildViewById is generic, so the found view is cast to MaxHeightRecyclerView on
   * assignment. A plain RecyclerView declared under rv_reason would throw ClassCastException there
   * rather than return null.
   */
  @NonNull
  public final MaxHeightRecyclerView rvReason;

  private OrderDialogAftersalesReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull MaxHeightRecyclerView rvReason) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvReason = rvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogAftersalesReasonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogAftersalesReasonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only, and attachment follows through addView when
    // requested, requiring a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_aftersales_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogAftersalesReasonLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after iv_close was found, so a failure here reports rv_reason.
      id = R.id.rv_reason;
      MaxHeightRecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OrderDialogAftersalesReasonLayoutBinding((LinearLayout) rootView, ivClose,
          rvReason);
    }
    // id is iv_close or rv_reason, depending on which lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
