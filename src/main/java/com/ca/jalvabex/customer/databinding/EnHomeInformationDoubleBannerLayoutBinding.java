/*
 * Wraps a layout whose root is an EnDoubleBannerView. inflate creates the tree, bind casts its
 * root, and getRoot returns that same instance typed as EnDoubleBannerView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleBannerView;

/**
 * 首页-双banner
 */
public final class EnHomeInformationDoubleBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final EnDoubleBannerView rootView;

  private EnHomeInformationDoubleBannerLayoutBinding(@NonNull EnDoubleBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnDoubleBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationDoubleBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationDoubleBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.en_home_information_double_banner_layout, parent, false);
    // Attaching happens after inflation, through addView, so the binding wraps the inflated view
    // and never the parent. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationDoubleBannerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails this cast with ClassCastException, after the null check
    // above has already passed.
    return new EnHomeInformationDoubleBannerLayoutBinding((EnDoubleBannerView) rootView);
  }
}
