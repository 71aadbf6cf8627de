/*
 * Binds one discount row, whose root must be a ConstraintLayout holding an amount text and a title
 * text. Callers either inflate a fresh row, optionally attached to a parent, or bind an existing
 * view, and both paths end in bind, which fails with the missing id's name if either text view is
 * absent.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateDiscountListCardSubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDiscountAmount;

  @NonNull
  public final AppCompatTextView tvDiscountTitle;

  private OrderCreateDiscountListCardSubItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDiscountAmount, @NonNull AppCompatTextView tvDiscountTitle) {
    this.rootView = rootView;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountTitle = tvDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateDiscountListCardSubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container until whoever
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateDiscountListCardSubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only to build matching layout params; attaching
    // is done separately so the returned view is the row and not parent.
    View root = inflater.inflate(R.layout.order_create_discount_list_card_sub_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException after the row was already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateDiscountListCardSubItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_discount_amount;
      AppCompatTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      AppCompatTextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of another type surfaces as a
      // ClassCastException rather than the missing-id message.
      return new OrderCreateDiscountListCardSubItemLayoutBinding((ConstraintLayout) rootView,
          tvDiscountAmount, tvDiscountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
