/*
 * Binds one charge row, a ConstraintLayout holding an image view and two text views, to typed
 * fields. The one-argument inflate delegates to the three-argument form with no parent. That form
 * inflates without attaching, adds the root to the parent itself when asked, and hands the root to
 * bind. bind looks up the three children, casts the root and wraps them.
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

public final class ErrandOrderChargeItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatTextView tvChargeAmount;

  @NonNull
  public final AppCompatTextView tvChargeTitle;

  private ErrandOrderChargeItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQuestion, @NonNull AppCompatTextView tvChargeAmount,
      @NonNull AppCompatTextView tvChargeTitle) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.tvChargeAmount = tvChargeAmount;
    this.tvChargeTitle = tvChargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderChargeItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderChargeItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from the
    // parent, but leaves the actual adding to the flag below.
    View root = inflater.inflate(R.layout.errand_order_charge_item_view_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. The one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderChargeItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order question icon, amount, title, so when several ids are absent the
      // message names the first of these.
      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount;
      AppCompatTextView tvChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      AppCompatTextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of another type fails here
      // with ClassCastException, after all three children were already found.
      return new ErrandOrderChargeItemViewLayoutBinding((ConstraintLayout) rootView, ivQuestion,
          tvChargeAmount, tvChargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
