/*
 * Binds the sign-up layout: five EditText fields and one button beside the LinearLayout root.
 * inflate builds the tree and bind resolves each view by ID in field order, throwing a
 * NullPointerException that names the first missing ID. The private constructor runs only after
 * every lookup succeeds.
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

/** The views of layout/activity_sign_up.xml that the code binds. */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the plain EditText, so any EditText subclass under input_first_name binds, including
   * a Material TextInputEditText.
   */
  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final Button btnSignup;

  /**
   * Private, so bind is the only caller; it passes views that have all been checked for null.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull EditText inputFirstName, @NonNull EditText inputLastName, @NonNull EditText inputEmail, @NonNull EditText inputPassword, @NonNull EditText inputPhone, @NonNull Button btnSignup) {
    this.rootView = rootView;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.btnSignup = btnSignup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent, when given, only supplies layout params
    // until addView runs below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView, not rootView itself, and the first
    // missing ID in this order is the one reported.
    EditText inputFirstName = ViewBindings.findChildViewById(rootView, R.id.input_first_name);
    if (inputFirstName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_first_name)));
    }
    EditText inputLastName = ViewBindings.findChildViewById(rootView, R.id.input_last_name);
    if (inputLastName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_last_name)));
    }
    // The input_email and input_password IDs are shared with the sign-in binding, where they are
    // typed TextInputEditText. Here they are typed EditText, so either widget class satisfies this
    // lookup.
    EditText inputEmail = ViewBindings.findChildViewById(rootView, R.id.input_email);
    if (inputEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_email)));
    }
    EditText inputPassword = ViewBindings.findChildViewById(rootView, R.id.input_password);
    if (inputPassword == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_password)));
    }
    EditText inputPhone = ViewBindings.findChildViewById(rootView, R.id.input_phone);
    if (inputPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_phone)));
    }
    Button btnSignup = ViewBindings.findChildViewById(rootView, R.id.btn_signup);
    if (btnSignup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_signup)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException after all six
    // lookups succeed.
    return new ActivitySignUpBinding((LinearLayout) rootView, inputFirstName, inputLastName, inputEmail, inputPassword, inputPhone, btnSignup);
  }
}
