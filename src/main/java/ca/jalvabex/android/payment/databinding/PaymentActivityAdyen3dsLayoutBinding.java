/*
 * Wraps the payment_activity_adyen_3ds_layout view tree so code can reach its ConstraintLayout
 * root and the AdyenComponentView under it without calling findViewById. The two inflate methods
 * create the tree and pass it to bind. bind can also be called on a view inflated elsewhere, and
 * it throws rather than return a binding with a null view.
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

import com.adyen.checkout.ui.core.AdyenComponentView;

public final class PaymentActivityAdyen3dsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView adyenView;

  private PaymentActivityAdyen3dsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdyenComponentView adyenView) {
    this.rootView = rootView;
    this.adyenView = adyenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityAdyen3dsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityAdyen3dsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_adyen_3ds_layout, parent, false);
    if (attachToParent) {
      // addView runs only after inflation, so the returned root is attached exactly when
      // attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityAdyen3dsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adyen_view;
      // Only views below rootView are searched, so the AdyenComponentView must carry the
      // adyen_view id inside this tree.
      AdyenComponentView adyenView = ViewBindings.findChildViewById(rootView, id);
      if (adyenView == null) {
        break missingId;
      }

      return new PaymentActivityAdyen3dsLayoutBinding((ConstraintLayout) rootView, adyenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
