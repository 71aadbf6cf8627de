/*
 * Binds a time item whose ConstraintLayout root holds a selection image and a time text view.
 * inflate(inflater) forwards to the three-argument form with a null parent and no attaching; that
 * form inflates detached, optionally adds the root to the parent, and passes the root to bind.
 * bind finds iv_select, then tv_select_time, throws a NullPointerException naming the first
 * missing id, and otherwise casts the root to ConstraintLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderSelectTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvSelectTime;

  private ErrandOrderSelectTimeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvSelectTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderSelectTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root itself, since neither a parent nor attaching is
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderSelectTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.errand_order_select_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderSelectTimeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order, so when both views are missing only iv_select is named.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      AppCompatTextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after both children
      // were found.
      return new ErrandOrderSelectTimeItemLayoutBinding((ConstraintLayout) rootView, ivSelect,
          tvSelectTime);
    }
    // The id from the failed lookup is turned into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
