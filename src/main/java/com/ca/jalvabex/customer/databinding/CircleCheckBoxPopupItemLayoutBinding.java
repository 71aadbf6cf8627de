/*
 * Inflates circle_check_box_popup_item_layout and binds its single TextView beneath a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which throws a
 * NullPointerException naming the id if the TextView is absent and otherwise returns the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * ViewBinding class for layout circle_check_box_popup_item_layout
 *
 */
public final class CircleCheckBoxPopupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleNameTv;

  private CircleCheckBoxPopupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleNameTv) {
    this.rootView = rootView;
    this.circleNameTv = circleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCheckBoxPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCheckBoxPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_check_box_popup_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCheckBoxPopupItemLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to chain, so the missing-view check throws
    // directly instead of breaking out of a labeled block.
    int id = R.id.circle_name_tv;
    TextView circleNameTv = ViewBindings.findChildViewById(rootView, id);
    if (circleNameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the TextView was found; the cast fails with ClassCastException if the root
    // is not a ConstraintLayout.
    return new CircleCheckBoxPopupItemLayoutBinding((ConstraintLayout) rootView, circleNameTv);
  }
}
