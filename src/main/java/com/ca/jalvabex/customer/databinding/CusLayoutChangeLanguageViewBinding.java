/*
 * Inflates the cus_layout_change_language_view resource, whose LinearLayout root is also exposed
 * as llLanguageChange, so there are no child lookups. Both inflate overloads funnel into bind.
 * bind rejects null, casts the root, and passes the same view as both constructor arguments.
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

public final class CusLayoutChangeLanguageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguageChange;

  private CusLayoutChangeLanguageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageChange) {
    this.rootView = rootView;
    this.llLanguageChange = llLanguageChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CusLayoutChangeLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CusLayoutChangeLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what gets returned. addView attaches it on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cus_layout_change_language_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CusLayoutChangeLanguageViewBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, since no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout. llLanguageChange and getRoot()
    // then refer to the same object.
    LinearLayout llLanguageChange = (LinearLayout) rootView;

    return new CusLayoutChangeLanguageViewBinding((LinearLayout) rootView, llLanguageChange);
  }
}
