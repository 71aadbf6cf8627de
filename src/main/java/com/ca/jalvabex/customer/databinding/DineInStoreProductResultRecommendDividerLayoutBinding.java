/*
 * Binds a divider row whose root is a RelativeLayout with one text view. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds the text view by id and wraps it
 * with the root, or throws a NullPointerException carrying the missing id's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInStoreProductResultRecommendDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvRecommendName;

  private DineInStoreProductResultRecommendDividerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvRecommendName) {
    this.rootView = rootView;
    this.tvRecommendName = tvRecommendName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInStoreProductResultRecommendDividerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInStoreProductResultRecommendDividerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so a given parent only supplies layout params. The root is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dine_in_store_product_result_recommend_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInStoreProductResultRecommendDividerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only one child is required, so a failed lookup always reports tv_recommend_name.
      id = R.id.tv_recommend_name;
      AppCompatTextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the child was found, so a wrong root type
      // surfaces as ClassCastException here.
      return new DineInStoreProductResultRecommendDividerLayoutBinding((RelativeLayout) rootView,
          tvRecommendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
