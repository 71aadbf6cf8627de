/*
 * Binds the payment-fee dialog layout, whose FrameLayout root holds a title, a message and a
 * PaymentBaseButton. inflate creates the views from the layout resource, and bind finds the three
 * children by ID. The constructor, which only bind calls, therefore receives views that all exist.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;

public final class PaymentDialogPaymentFeeBinding implements ViewBinding {
  /**
   * Private; reach it through getRoot, which is typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentBaseButton btPaymentInfoOk;

  @NonNull
  public final TextView tvPaymentInfoMsg;

  @NonNull
  public final TextView tvPaymentInfoTitle;

  private PaymentDialogPaymentFeeBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentBaseButton btPaymentInfoOk, @NonNull TextView tvPaymentInfoMsg,
      @NonNull TextView tvPaymentInfoTitle) {
    this.rootView = rootView;
    this.btPaymentInfoOk = btPaymentInfoOk;
    this.tvPaymentInfoMsg = tvPaymentInfoMsg;
    this.tvPaymentInfoTitle = tvPaymentInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogPaymentFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogPaymentFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs. parent then only lends layout params, and attaching by addView needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.payment_dialog_payment_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogPaymentFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search first records its ID, so after the break id names the first missing view. If
    // bt_payment_info_ok is absent, neither text view is searched.
    missingId: {
      id = R.id.bt_payment_info_ok;
      PaymentBaseButton btPaymentInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (btPaymentInfoOk == null) {
        break missingId;
      }

      id = R.id.tv_payment_info_msg;
      TextView tvPaymentInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfoMsg == null) {
        break missingId;
      }

      id = R.id.tv_payment_info_title;
      TextView tvPaymentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new PaymentDialogPaymentFeeBinding((FrameLayout) rootView, btPaymentInfoOk,
          tvPaymentInfoMsg, tvPaymentInfoTitle);
    }
    // The exception names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
