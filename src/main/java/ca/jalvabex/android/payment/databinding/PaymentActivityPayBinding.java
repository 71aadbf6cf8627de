/*
 * Holds typed references to the two views of the payment_activity_pay layout, a Lottie animation
 * view and a text view, under a ConstraintLayout root. Callers either inflate through one of the
 * two inflate overloads or wrap an already inflated root with bind. Either way the lookups in bind
 * run, and a missing view raises NullPointerException instead of yielding a partly filled holder.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottiePayLoading;

  /**
   * This AppCompatTextView is the type imported from the common widgets package, not the androidx
   * one. The layout must declare that class for payment_pay_msg, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView paymentPayMsg;

  private PaymentActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottiePayLoading, @NonNull AppCompatTextView paymentPayMsg) {
    this.rootView = rootView;
    this.lottiePayLoading = lottiePayLoading;
    this.paymentPayMsg = paymentPayMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which is what bind expects.
    // Attachment, if requested, happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.payment_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, with lottie_pay_loading first. If both views are
      // missing, only lottie_pay_loading appears in the exception.
      id = R.id.lottie_pay_loading;
      LottieAnimationView lottiePayLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottiePayLoading == null) {
        break missingId;
      }

      id = R.id.payment_pay_msg;
      AppCompatTextView paymentPayMsg = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayMsg == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found. A wrong root type therefore shows
      // up as ClassCastException rather than as the missing-view message.
      return new PaymentActivityPayBinding((ConstraintLayout) rootView, lottiePayLoading,
          paymentPayMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
