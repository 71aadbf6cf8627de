/*
 * Holds the one text view of a layout that is inflated directly into a given parent, and that
 * parent then serves as the binding root. bind finds that text view beneath the root, or throws
 * with the name of the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderTotalAmountCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView errandTotalAmount;

  private ErrandOrderTotalAmountCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView errandTotalAmount) {
    this.rootView = rootView;
    this.errandTotalAmount = errandTotalAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderTotalAmountCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is turned into a named
    // exception here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the layout to it, which is why parent is what gets
    // bound.
    inflater.inflate(R.layout.errand_order_total_amount_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderTotalAmountCardViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.errand_total_amount;
      // A view with this id that is not the shared widgets text view class fails this assignment
      // with ClassCastException rather than the missing-view error.
      AppCompatTextView errandTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (errandTotalAmount == null) {
        break missingId;
      }

      return new ErrandOrderTotalAmountCardViewLayoutBinding(rootView, errandTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
