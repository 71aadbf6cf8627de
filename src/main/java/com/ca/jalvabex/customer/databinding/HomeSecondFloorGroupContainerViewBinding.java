/*
 * Binds the home_second_floor_group_container_view layout, which exposes no child views, so the
 * binding holds only its root. inflate always adds the inflated content to the given parent and
 * then binds the parent itself, so getRoot returns that parent rather than a newly created view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class HomeSecondFloorGroupContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeSecondFloorGroupContainerViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecondFloorGroupContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check backs the @NonNull annotation and fails with the argument name before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_second_floor_group_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeSecondFloorGroupContainerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeSecondFloorGroupContainerViewBinding(rootView);
  }
}
