/*
 * Binds publish_evaluate_goods_like_layout, a layout whose root is a LinearLayout. bind performs
 * no ID lookup: it null-checks and casts the root, so getRoot and llInfoLayout return the same
 * LinearLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class PublishEvaluateGoodsLikeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoLayout;

  private PublishEvaluateGoodsLikeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoLayout) {
    this.rootView = rootView;
    this.llInfoLayout = llInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateGoodsLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateGoodsLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_evaluate_goods_like_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateGoodsLikeLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull; a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here. The cast view serves as
    // both the root and llInfoLayout.
    LinearLayout llInfoLayout = (LinearLayout) rootView;

    return new PublishEvaluateGoodsLikeLayoutBinding((LinearLayout) rootView, llInfoLayout);
  }
}
