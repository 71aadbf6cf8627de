/*
 * Binds a layout whose root is itself the single errand-type text view, so the binding's root and
 * its one field are the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandLandingPageTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvErrandType;

  private ErrandLandingPageTypeItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvErrandType) {
    this.rootView = rootView;
    this.tvErrandType = tvErrandType;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandLandingPageTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandLandingPageTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.errand_landing_page_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandLandingPageTypeItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not this project AppCompatTextView subclass fails here with
    // ClassCastException.
    AppCompatTextView tvErrandType = (AppCompatTextView) rootView;

    return new ErrandLandingPageTypeItemViewBinding((AppCompatTextView) rootView, tvErrandType);
  }
}
