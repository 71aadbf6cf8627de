/*
 * Binds the wallet password dialog layout to six final references: the ConstraintLayout root plus
 * the close icon, the forget text, the PwdEditText input, the message text and the title. inflate
 * creates the view tree and always passes its root to bind. bind searches for each child by ID and
 * calls the private constructor only once all five are found. The object has no behaviour of its
 * own; callers work through the public fields.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PwdEditText;

public final class PaymentDialogInputPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentWalletPwdClose;

  @NonNull
  public final TextView paymentWalletPwdForget;

  @NonNull
  public final PwdEditText paymentWalletPwdInput;

  @NonNull
  public final TextView paymentWalletPwdMsg;

  @NonNull
  public final TextView paymentWalletPwdTitle;

  private PaymentDialogInputPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentWalletPwdClose, @NonNull TextView paymentWalletPwdForget,
      @NonNull PwdEditText paymentWalletPwdInput, @NonNull TextView paymentWalletPwdMsg,
      @NonNull TextView paymentWalletPwdTitle) {
    this.rootView = rootView;
    this.paymentWalletPwdClose = paymentWalletPwdClose;
    this.paymentWalletPwdForget = paymentWalletPwdForget;
    this.paymentWalletPwdInput = paymentWalletPwdInput;
    this.paymentWalletPwdMsg = paymentWalletPwdMsg;
    this.paymentWalletPwdTitle = paymentWalletPwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflated result even when a parent is given.
    // Attaching is done by addView, which throws NullPointerException when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_dialog_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogInputPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so whichever lookup breaks leaves its own ID behind.
    // A missing payment_wallet_pwd_input, for instance, stops the search before the message and
    // title.
    missingId: {
      id = R.id.payment_wallet_pwd_close;
      ImageView paymentWalletPwdClose = ViewBindings.findChildViewById(rootView, id);
      if (paymentWalletPwdClose == null) {
        break missingId;
      }

      id = R.id.payment_wallet_pwd_forget;
      TextView paymentWalletPwdForget = ViewBindings.findChildViewById(rootView, id);
      if (paymentWalletPwdForget == null) {
        break missingId;
      }

      id = R.id.payment_wallet_pwd_input;
      PwdEditText paymentWalletPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentWalletPwdInput == null) {
        break missingId;
      }

      id = R.id.payment_wallet_pwd_msg;
      TextView paymentWalletPwdMsg = ViewBindings.findChildViewById(rootView, id);
      if (paymentWalletPwdMsg == null) {
        break missingId;
      }

      id = R.id.payment_wallet_pwd_title;
      TextView paymentWalletPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentWalletPwdTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new PaymentDialogInputPwdBinding((ConstraintLayout) rootView, paymentWalletPwdClose,
          paymentWalletPwdForget, paymentWalletPwdInput, paymentWalletPwdMsg, paymentWalletPwdTitle);
    }
    // The numeric ID is turned into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
