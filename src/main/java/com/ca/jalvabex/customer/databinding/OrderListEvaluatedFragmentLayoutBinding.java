/*
 * Binds the order-list evaluated fragment layout, whose root is a ConstraintLayout holding one
 * RecyclerView exposed as rvEvaluateList. Both inflate overloads end in bind. bind looks the list
 * up by ID and either builds the binding or throws with the name of the missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderListEvaluatedFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluateList;

  private OrderListEvaluatedFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEvaluateList) {
    this.rootView = rootView;
    this.rvEvaluateList = rvEvaluateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListEvaluatedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListEvaluatedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view.
    // Attaching is done by hand next, so a null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.order_list_evaluated_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListEvaluatedFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id set to the ID that was not found, and the
    // exception below reports it by its full resource name.
    missingId: {
      id = R.id.rv_evaluate_list;
      RecyclerView rvEvaluateList = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateList == null) {
        break missingId;
      }

      return new OrderListEvaluatedFragmentLayoutBinding((ConstraintLayout) rootView,
          rvEvaluateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
