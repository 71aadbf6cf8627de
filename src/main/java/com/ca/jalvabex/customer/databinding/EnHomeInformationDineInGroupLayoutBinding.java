/*
 * Binding for a layout rooted at an EnDineInGroupView. inflate creates the view tree and hands it
 * to bind, which null-checks and casts the root. getRoot returns that instance with its own type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInGroupView;

/**
 * 堂食团购商家
 */
public final class EnHomeInformationDineInGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final EnDineInGroupView rootView;

  private EnHomeInformationDineInGroupLayoutBinding(@NonNull EnDineInGroupView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnDineInGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationDineInGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's layout
    // attributes are therefore not applied until some other code adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationDineInGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.en_home_information_dine_in_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationDineInGroupLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EnHomeInformationDineInGroupLayoutBinding((EnDineInGroupView) rootView);
  }
}
