/*
 * Wraps the payment_item_select_method_header layout, whose only view is a TextView that is also
 * the root. Both inflate overloads create that view detached, and the three-argument form can
 * attach it to a parent before calling bind. bind does no child lookup and only checks for null
 * and casts.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.payment.R;

public final class PaymentItemSelectMethodHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cashierPaymentListHeader;

  private PaymentItemSelectMethodHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView cashierPaymentListHeader) {
    this.rootView = rootView;
    this.cashierPaymentListHeader = cashierPaymentListHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemSelectMethodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned header view has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemSelectMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item_select_method_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemSelectMethodHeaderBinding bind(@NonNull View rootView) {
    // Explicit check because bind does no lookup that would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header text is the root itself, so cashierPaymentListHeader and rootView end up as the
    // same object; a root that is not a TextView fails this cast.
    TextView cashierPaymentListHeader = (TextView) rootView;

    return new PaymentItemSelectMethodHeaderBinding((TextView) rootView, cashierPaymentListHeader);
  }
}
