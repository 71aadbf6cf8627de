/*
 * Gives typed access to the views of the payment_view_auth_phone_vertify layout, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind. bind checks every required child in
 * a fixed order and throws a NullPointerException naming the first missing id. Otherwise it builds
 * the binding through the private constructor, and the binding holds only these references.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

public final class PaymentViewAuthPhoneVertifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthBankcardPhone;

  @NonNull
  public final EditText etAuthBankcardVerifycode;

  @NonNull
  public final ImageView ivClearPhoneNumber;

  @NonNull
  public final TextView tvAuthBankcardPhoneCode;

  @NonNull
  public final TextView tvAuthBankcardVerify;

  /**
   * Private: only bind creates instances, after each argument has been checked for null.
   */
  private PaymentViewAuthPhoneVertifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthBankcardPhone, @NonNull EditText etAuthBankcardVerifycode,
      @NonNull ImageView ivClearPhoneNumber, @NonNull TextView tvAuthBankcardPhoneCode,
      @NonNull TextView tvAuthBankcardVerify) {
    this.rootView = rootView;
    this.etAuthBankcardPhone = etAuthBankcardPhone;
    this.etAuthBankcardVerifycode = etAuthBankcardVerifycode;
    this.ivClearPhoneNumber = ivClearPhoneNumber;
    this.tvAuthBankcardPhoneCode = tvAuthBankcardPhoneCode;
    this.tvAuthBankcardVerify = tvAuthBankcardVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewAuthPhoneVertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root starts without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewAuthPhoneVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, which makes the call return the new root; attaching
    // is a separate addView step, so bind receives that root in both cases.
    View root = inflater.inflate(R.layout.payment_view_auth_phone_vertify, parent, false);
    // A true flag with a null parent fails on addView, so callers must pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewAuthPhoneVertifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.et_auth_bankcard_phone;
      EditText etAuthBankcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAuthBankcardPhone == null) {
        break missingId;
      }

      id = R.id.et_auth_bankcard_verifycode;
      // Each EditText is typed by its declared variable, so a view with the right id but a
      // different class throws ClassCastException instead of returning null.
      EditText etAuthBankcardVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthBankcardVerifycode == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone_number;
      ImageView ivClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_auth_bankcard_phone_code;
      TextView tvAuthBankcardPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_auth_bankcard_verify;
      TextView tvAuthBankcardVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBankcardVerify == null) {
        break missingId;
      }

      return new PaymentViewAuthPhoneVertifyBinding((LinearLayout) rootView, etAuthBankcardPhone,
          etAuthBankcardVerifycode, ivClearPhoneNumber, tvAuthBankcardPhoneCode,
          tvAuthBankcardVerify);
    }
    // Example: with the phone field present but et_auth_bankcard_verifycode absent, id was last
    // set to R.id.et_auth_bankcard_verifycode, so its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
