/*
 * Holds typed references to the views of the payment_activity_add_payment_method layout. inflate
 * builds the view tree and hands it to bind, which finds the Lottie loading view and wraps both in
 * one object. getRoot returns the ConstraintLayout for setContentView or for adding to a parent.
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

public final class PaymentActivityAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView stateLoadingLottie;

  private PaymentActivityAddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView stateLoadingLottie) {
    this.rootView = rootView;
    this.stateLoadingLottie = stateLoadingLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false uses parent only for layout parameters and adds
    // the view by hand below, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_activity_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.state_loading_lottie;
      LottieAnimationView stateLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingLottie == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PaymentActivityAddPaymentMethodBinding((ConstraintLayout) rootView,
          stateLoadingLottie);
    }
    // Reached only when a lookup breaks out of the labelled block; id still holds the failing
    // lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
