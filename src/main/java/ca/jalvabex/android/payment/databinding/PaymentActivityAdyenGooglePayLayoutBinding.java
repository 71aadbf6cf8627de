/*
 * Binds the payment_activity_adyen_google_pay_layout tree, exposing the AdyenComponentView that
 * hosts Google Pay and a CusToolBar alongside its ConstraintLayout root. inflate loads the layout
 * and forwards it to bind. bind locates the Google Pay view first and then the toolbar, and throws
 * naming the first one absent, so a returned binding never holds a null view.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.adyen.checkout.ui.core.AdyenComponentView;

public final class PaymentActivityAdyenGooglePayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView googlePayView;

  /**
   * The toolbar uses the same resource id, payment_ant_add_credit_card_toolbar, as the credit-card
   * binding. Lookups stay within one root, so the two layouts do not clash.
   */
  @NonNull
  public final CusToolBar paymentAntAddCreditCardToolbar;

  private PaymentActivityAdyenGooglePayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdyenComponentView googlePayView,
      @NonNull CusToolBar paymentAntAddCreditCardToolbar) {
    this.rootView = rootView;
    this.googlePayView = googlePayView;
    this.paymentAntAddCreditCardToolbar = paymentAntAddCreditCardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityAdyenGooglePayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityAdyenGooglePayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_adyen_google_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityAdyenGooglePayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.google_pay_view;
      AdyenComponentView googlePayView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayView == null) {
        break missingId;
      }

      id = R.id.payment_ant_add_credit_card_toolbar;
      CusToolBar paymentAntAddCreditCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentAntAddCreditCardToolbar == null) {
        break missingId;
      }

      // Both lookups succeeded to reach this point; if either had returned null, the break would
      // have skipped this return and control would have gone to the exception below.
      return new PaymentActivityAdyenGooglePayLayoutBinding((ConstraintLayout) rootView,
          googlePayView, paymentAntAddCreditCardToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
