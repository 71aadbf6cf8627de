/*
 * Binds similar_merchant_ch_divider_item_layout, a ConstraintLayout holding one AppCompatTextView.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind, which finds
 * tvSimilarMerchantDiliver by id and casts the root. When the text view is absent, bind throws a
 * NullPointerException with its resource name instead of returning a binding.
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

public final class SimilarMerchantChDividerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSimilarMerchantDiliver;

  private SimilarMerchantChDividerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSimilarMerchantDiliver) {
    this.rootView = rootView;
    this.tvSimilarMerchantDiliver = tvSimilarMerchantDiliver;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarMerchantChDividerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMerchantChDividerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the add happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.similar_merchant_ch_divider_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMerchantChDividerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.tv_similar_merchant_diliver;
      // A view under this id that is not an AppCompatTextView fails with ClassCastException at
      // this assignment.
      AppCompatTextView tvSimilarMerchantDiliver = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarMerchantDiliver == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type surfaces as
      // ClassCastException here.
      return new SimilarMerchantChDividerItemLayoutBinding((ConstraintLayout) rootView,
          tvSimilarMerchantDiliver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
