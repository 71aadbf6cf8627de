/*
 * Binds the publish_evaluate_expense_pp_viewstub_layout layout, whose root is itself a
 * PublishEvaluateExpenseCardView. No child lookup happens: bind only checks the root for null and
 * casts it. As a result, getRoot and expenseCardView return the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateExpenseCardView;

public final class PublishEvaluateExpensePpViewstubLayoutBinding implements ViewBinding {
  @NonNull
  private final PublishEvaluateExpenseCardView rootView;

  @NonNull
  public final PublishEvaluateExpenseCardView expenseCardView;

  private PublishEvaluateExpensePpViewstubLayoutBinding(
      @NonNull PublishEvaluateExpenseCardView rootView,
      @NonNull PublishEvaluateExpenseCardView expenseCardView) {
    this.rootView = rootView;
    this.expenseCardView = expenseCardView;
  }

  @Override
  @NonNull
  public PublishEvaluateExpenseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateExpensePpViewstubLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateExpensePpViewstubLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView runs only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.publish_evaluate_expense_pp_viewstub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateExpensePpViewstubLayoutBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the @NonNull annotation, so a null root fails with the
    // message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here. The cast result is reused
    // below as both the root and the named field.
    PublishEvaluateExpenseCardView expenseCardView = (PublishEvaluateExpenseCardView) rootView;

    return new PublishEvaluateExpensePpViewstubLayoutBinding((PublishEvaluateExpenseCardView) rootView, 
      expenseCardView);
  }
}
