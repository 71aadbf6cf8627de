/*
 * Binds the pay-list cd layout, a single LinearLayout whose root is also exposed as llHeadView; no
 * child lookups are made, so binding can never fail because an id is missing.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.payment.R;

public final class PaymentItemPayListCdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadView;

  private PaymentItemPayListCdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadView) {
    this.rootView = rootView;
    this.llHeadView = llHeadView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListCdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPayListCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item_pay_list_cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPayListCdBinding bind(@NonNull View rootView) {
    // With no lookups that could fail first, this is the only guard before the cast, so a null
    // root throws a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; llHeadView and the root are
    // the same object.
    LinearLayout llHeadView = (LinearLayout) rootView;

    return new PaymentItemPayListCdBinding((LinearLayout) rootView, llHeadView);
  }
}
