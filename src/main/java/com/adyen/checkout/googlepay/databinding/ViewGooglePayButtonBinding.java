/*
 * Finds the single pay button in a Google Pay button layout. inflate adds the layout's views into
 * the given parent and binds that parent as the root; bind finds the button by id or throws a
 * NullPointerException naming the missing id.
 */
package com.adyen.checkout.googlepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.googlepay.R;
import com.google.android.gms.wallet.button.PayButton;

public final class ViewGooglePayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PayButton payButton;

  private ViewGooglePayButtonBinding(@NonNull View rootView, @NonNull PayButton payButton) {
    this.rootView = rootView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGooglePayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so parent, not the return value, becomes the
    // root.
    inflater.inflate(R.layout.view_google_pay_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGooglePayButtonBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is set before the lookup so the failure path can report which view was absent.
    missingId: {
      id = R.id.payButton;
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new ViewGooglePayButtonBinding(rootView, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
