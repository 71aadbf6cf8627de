/*
 * Binds guide_red_package_divider_layout into a parent the caller must supply. inflate attaches
 * the layout to that parent, and bind then searches the parent for the iv_space image, so the
 * parent itself becomes the binding's root. A missing iv_space makes bind throw a
 * NullPointerException naming that resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class GuideRedPackageDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSpace;

  private GuideRedPackageDividerLayoutBinding(@NonNull View rootView, @NonNull ImageView ivSpace) {
    this.rootView = rootView;
    this.ivSpace = ivSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRedPackageDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then bound through it; there is
    // no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not kept and parent is
    // searched instead.
    inflater.inflate(R.layout.guide_red_package_divider_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GuideRedPackageDividerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_space;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      return new GuideRedPackageDividerLayoutBinding(rootView, ivSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
