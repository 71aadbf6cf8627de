/*
 * Binds the confirm_order_price_view layout to typed fields, so callers reach its price, discount
 * and label views without repeated lookups. Instances come only from inflate or bind. Inflate
 * builds the tree from the layout resource and passes its root to bind. Bind finds every child
 * view, fails on the first absent one, and hands them all to the private constructor, so each
 * final field refers to the tree it was bound from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderPriceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmOrderFavorableInterpretation;

  @NonNull
  public final LinearLayout confirmOrderPriceDiscounts;

  @NonNull
  public final View confirmOrderPriceDiscountsLine;

  @NonNull
  public final LinearLayout confirmOrderPriceExpenditure;

  @NonNull
  public final View confirmOrderPriceExpenditureLine;

  @NonNull
  public final ImageView confirmOrderPriceExplain;

  @NonNull
  public final TextView confirmOrderTotalPrice;

  @NonNull
  public final TextView extraDesc;

  @NonNull
  public final TextView totalLabel;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null.
   */
  private ConfirmOrderPriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmOrderFavorableInterpretation,
      @NonNull LinearLayout confirmOrderPriceDiscounts,
      @NonNull View confirmOrderPriceDiscountsLine,
      @NonNull LinearLayout confirmOrderPriceExpenditure,
      @NonNull View confirmOrderPriceExpenditureLine, @NonNull ImageView confirmOrderPriceExplain,
      @NonNull TextView confirmOrderTotalPrice, @NonNull TextView extraDesc,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.confirmOrderFavorableInterpretation = confirmOrderFavorableInterpretation;
    this.confirmOrderPriceDiscounts = confirmOrderPriceDiscounts;
    this.confirmOrderPriceDiscountsLine = confirmOrderPriceDiscountsLine;
    this.confirmOrderPriceExpenditure = confirmOrderPriceExpenditure;
    this.confirmOrderPriceExpenditureLine = confirmOrderPriceExpenditureLine;
    this.confirmOrderPriceExplain = confirmOrderPriceExplain;
    this.confirmOrderTotalPrice = confirmOrderTotalPrice;
    this.extraDesc = extraDesc;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static ConfirmOrderPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach false, so the root's layout params are built
    // for that parent while adding stays with the explicit addView. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.confirm_order_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, so a matching id on
   * rootView itself does not count. Each result is cast to its local's declared type, so a view of
   * another class fails with ClassCastException rather than null.
   */
  @NonNull
  public static ConfirmOrderPriceViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw. For
    // example, if extra_desc and total_label are both absent, only extra_desc is reported, because
    // id still holds its value at the break.
    missingId: {
      id = R.id.confirm_order_favorable_interpretation;
      TextView confirmOrderFavorableInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderFavorableInterpretation == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_discounts;
      LinearLayout confirmOrderPriceDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDiscounts == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_discounts_line;
      View confirmOrderPriceDiscountsLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDiscountsLine == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_expenditure;
      LinearLayout confirmOrderPriceExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceExpenditure == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_expenditure_line;
      View confirmOrderPriceExpenditureLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceExpenditureLine == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_explain;
      ImageView confirmOrderPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceExplain == null) {
        break missingId;
      }

      id = R.id.confirm_order_total_price;
      TextView confirmOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.extra_desc;
      TextView extraDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraDesc == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConfirmOrderPriceViewBinding((ConstraintLayout) rootView,
          confirmOrderFavorableInterpretation, confirmOrderPriceDiscounts,
          confirmOrderPriceDiscountsLine, confirmOrderPriceExpenditure,
          confirmOrderPriceExpenditureLine, confirmOrderPriceExplain, confirmOrderTotalPrice,
          extraDesc, totalLabel);
    }
    // This is reached only after a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
