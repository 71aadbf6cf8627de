/*
 * Binds the phone verification layout: the phone number field, the send-code button and the PIN
 * entry view, under a linear layout root. Callers either inflate the layout or pass an already
 * built root to bind. bind resolves the three views in order and stops at the first missing one
 * with a NullPointerException that carries its resource name. Otherwise it builds a holder whose
 * fields are never null and never change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.PinInputView;

/** The views of layout/activity_verify_user_phone_number.xml that the code binds. */
public final class ActivityVerifyUserPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final PinInputView pinInput;

  private ActivityVerifyUserPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText inputPhone, @NonNull Button btnSendCode, @NonNull PinInputView pinInput) {
    this.rootView = rootView;
    this.inputPhone = inputPhone;
    this.btnSendCode = btnSendCode;
    this.pinInput = pinInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. parent is still
    // passed to inflate so the root gets layout parameters that fit that container.
    View root = inflater.inflate(R.layout.activity_verify_user_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyUserPhoneNumberBinding bind(@NonNull View rootView) {
    EditText inputPhone = ViewBindings.findChildViewById(rootView, R.id.input_phone);
    if (inputPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_phone)));
    }
    Button btnSendCode = ViewBindings.findChildViewById(rootView, R.id.btn_send_code);
    if (btnSendCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_send_code)));
    }
    // findChildViewById is generic, so the cast to PinInputView happens at this assignment. A view
    // of another class under this id throws ClassCastException rather than the
    // NullPointerException below.
    PinInputView pinInput = ViewBindings.findChildViewById(rootView, R.id.pin_input);
    if (pinInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pin_input)));
    }
    return new ActivityVerifyUserPhoneNumberBinding((LinearLayout) rootView, inputPhone, btnSendCode, pinInput);
  }
}
