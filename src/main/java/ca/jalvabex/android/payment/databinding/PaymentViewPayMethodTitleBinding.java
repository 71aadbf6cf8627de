/*
 * Gives typed access to the payment_view_pay_method_title layout, a LinearLayout with a single
 * required text view. inflate builds the tree and calls bind, which looks up that one view and
 * throws immediately if it is absent.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

public final class PaymentViewPayMethodTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayMethodTitle;

  private PaymentViewPayMethodTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPayMethodTitle) {
    this.rootView = rootView;
    this.tvPayMethodTitle = tvPayMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewPayMethodTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewPayMethodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root itself; attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_view_pay_method_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewPayMethodTitleBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block or id variable is needed; the id constant is
    // used directly in the error message.
    TextView tvPayMethodTitle = ViewBindings.findChildViewById(rootView, R.id.tv_pay_method_title);
    if (tvPayMethodTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_pay_method_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PaymentViewPayMethodTitleBinding((LinearLayout) rootView, tvPayMethodTitle);
  }
}
