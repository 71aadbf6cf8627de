/*
 * Binds the publish_evaluate_expense_pp_layout layout: a ConstraintLayout root with a required
 * price EditText and a title TextView. inflate always inflates detached and then calls bind. bind
 * looks the two children up in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateExpensePpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etExpensePpPrice;

  @NonNull
  public final TextView tvExpensePpTitle;

  private PublishEvaluateExpensePpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etExpensePpPrice, @NonNull TextView tvExpensePpTitle) {
    this.rootView = rootView;
    this.etExpensePpPrice = etExpensePpPrice;
    this.tvExpensePpTitle = tvExpensePpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateExpensePpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateExpensePpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout parameters here. The attachToParent flag alone
    // decides whether addView runs, and a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.publish_evaluate_expense_pp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateExpensePpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on break it holds the ID that failed. For example,
    // if et_expense_pp_price exists but tv_expense_pp_title does not, the message names
    // tv_expense_pp_title.
    missingId: {
      id = R.id.et_expense_pp_price;
      EditText etExpensePpPrice = ViewBindings.findChildViewById(rootView, id);
      if (etExpensePpPrice == null) {
        break missingId;
      }

      id = R.id.tv_expense_pp_title;
      TextView tvExpensePpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensePpTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, not the missing-view message.
      return new PublishEvaluateExpensePpLayoutBinding((ConstraintLayout) rootView, etExpensePpPrice,
          tvExpensePpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
