/*
 * Finds the fragment container and the processing-payment view inside a Google Pay layout and
 * keeps them as typed fields. inflate puts the layout's views straight into the given parent and
 * then hands that parent to bind, so the parent itself becomes the root view. bind can also be
 * called on a view that is already inflated. It looks up the two ids in order and stops at the
 * first one that is absent, throwing a NullPointerException with that id's resource name.
 */
package com.adyen.checkout.googlepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.googlepay.R;
import com.adyen.checkout.ui.core.internal.ui.view.ProcessingPaymentView;

public final class ViewGooglePayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProcessingPaymentView processingPaymentView;

  private ViewGooglePayBinding(@NonNull View rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ProcessingPaymentView processingPaymentView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.processingPaymentView = processingPaymentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent, not the
    // returned view, is passed to bind.
    inflater.inflate(R.layout.view_google_pay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGooglePayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the exact view that was
    // absent. For example, if fragmentContainer is found but processingPaymentView is not, the
    // message names processingPaymentView.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.processingPaymentView;
      ProcessingPaymentView processingPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (processingPaymentView == null) {
        break missingId;
      }

      return new ViewGooglePayBinding(rootView, fragmentContainer, processingPaymentView);
    }
    // getResourceName turns the numeric id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
