/*
 * Binds the pay-list header layout, a single EmptyGoneTextView that is both the root and the
 * paymentListHeader field; there are no child lookups.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

public final class PaymentItemPayListHeaderBinding implements ViewBinding {
  @NonNull
  private final EmptyGoneTextView rootView;

  @NonNull
  public final EmptyGoneTextView paymentListHeader;

  private PaymentItemPayListHeaderBinding(@NonNull EmptyGoneTextView rootView,
      @NonNull EmptyGoneTextView paymentListHeader) {
    this.rootView = rootView;
    this.paymentListHeader = paymentListHeader;
  }

  @NonNull
  @Override
  public EmptyGoneTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPayListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so the return is always the header view
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_item_pay_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPayListHeaderBinding bind(@NonNull View rootView) {
    // The only guard before the cast: a null root fails here with a NullPointerException labelled
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view class; both fields then hold the
    // same object.
    EmptyGoneTextView paymentListHeader = (EmptyGoneTextView) rootView;

    return new PaymentItemPayListHeaderBinding((EmptyGoneTextView) rootView,
        paymentListHeader);
  }
}
