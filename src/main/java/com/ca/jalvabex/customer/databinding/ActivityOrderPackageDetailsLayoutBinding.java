/*
 * Binds activity_order_package_details_layout, a LinearLayout root with a CusToolBar title and a
 * FrameLayout content container. bind looks both up by id, content_container first, and throws
 * naming the first one that is missing. The inflate overloads only create the view tree and pass
 * it to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;

public final class ActivityOrderPackageDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CusToolBar cusTitle;

  private ActivityOrderPackageDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CusToolBar cusTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.cusTitle = cusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPackageDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPackageDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the check below, so the inflater
    // itself never adds the root and it is added at most once.
    View root = inflater.inflate(R.layout.activity_order_package_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPackageDetailsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content_container;
      // The generic lookup enforces the FrameLayout type, so another widget under this id throws
      // ClassCastException on assignment.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      return new ActivityOrderPackageDetailsLayoutBinding((LinearLayout) rootView, contentContainer,
          cusTitle);
    }
    // For example, a layout lacking cus_title gets here with id equal to R.id.cus_title, giving a
    // message ending in :id/cus_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
