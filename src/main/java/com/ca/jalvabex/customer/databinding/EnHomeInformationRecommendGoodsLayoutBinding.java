/*
 * Binding for a layout rooted at an EnRecommendGoodsView. Both inflate overloads call bind, which
 * null-checks and casts the root and stores it. getRoot returns that view with its own type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodsView;

public final class EnHomeInformationRecommendGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final EnRecommendGoodsView rootView;

  private EnHomeInformationRecommendGoodsLayoutBinding(@NonNull EnRecommendGoodsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnRecommendGoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationRecommendGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationRecommendGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater derives layout params from parent but does not attach the view. The addView
    // below attaches it only when asked, which needs parent to be non-null, and the binding still
    // wraps the inflated view.
    View root = inflater.inflate(R.layout.en_home_information_recommend_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationRecommendGoodsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails this cast with ClassCastException.
    return new EnHomeInformationRecommendGoodsLayoutBinding((EnRecommendGoodsView) rootView);
  }
}
