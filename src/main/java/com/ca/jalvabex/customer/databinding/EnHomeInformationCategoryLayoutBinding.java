/*
 * Wraps a layout that consists only of an EnCategoryView root, so the binding exposes nothing
 * beyond getRoot. inflate builds the view, optionally attaches it, and passes it to bind, which
 * null-checks and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnCategoryView;

public final class EnHomeInformationCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final EnCategoryView rootView;

  private EnHomeInformationCategoryLayoutBinding(@NonNull EnCategoryView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnCategoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.en_home_information_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationCategoryLayoutBinding bind(@NonNull View rootView) {
    // Runtime null check despite @NonNull; a null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout, so a root of another class throws
    // ClassCastException.
    return new EnHomeInformationCategoryLayoutBinding((EnCategoryView) rootView);
  }
}
