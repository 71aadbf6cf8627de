/*
 * Binds the sign-in layout: a LinearLayout root plus a toolbar, two Material text-input pairs and
 * four buttons, nine views in all. Each TextInputLayout and its TextInputEditText are separate
 * fields, so callers use the layout field for things such as setError and the edit field for
 * getText. Both inflate overloads hand the tree to bind, which checks the IDs in field order and
 * throws on the first missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talmetec.talmetec.R;

/** The views of layout/activity_sign_in.xml that the code binds. */
public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The Material TextInputLayout for email, looked up by its own ID rather than found through
   * inputEmail's parent.
   */
  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * Needs a TextInputEditText, or a subclass, under input_email; a plain EditText there would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final Button btnSigninForgetpassword;

  @NonNull
  public final Button btnSigninSignup;

  @NonNull
  public final Button btnMessenger;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputEditText inputPassword, @NonNull Button btnSignin, @NonNull Button btnSigninForgetpassword, @NonNull Button btnSigninSignup, @NonNull Button btnMessenger) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputEmail = inputEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.btnSignin = btnSignin;
    this.btnSigninForgetpassword = btnSigninForgetpassword;
    this.btnSigninSignup = btnSigninSignup;
    this.btnMessenger = btnMessenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The toolbar ID is also looked up in the past-order review binding, but each bind searches
    // only the tree it is given, so the shared ID does not clash.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, R.id.input_layout_email);
    if (inputLayoutEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_email)));
    }
    // Looked up after inputLayoutEmail even if the layout nests it inside that view; the search
    // from rootView reaches nested descendants either way.
    TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, R.id.input_email);
    if (inputEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_email)));
    }
    TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, R.id.input_layout_password);
    if (inputLayoutPassword == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_password)));
    }
    TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, R.id.input_password);
    if (inputPassword == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_password)));
    }
    Button btnSignin = ViewBindings.findChildViewById(rootView, R.id.btn_signin);
    if (btnSignin == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_signin)));
    }
    Button btnSigninForgetpassword = ViewBindings.findChildViewById(rootView, R.id.btn_signin_forgetpassword);
    if (btnSigninForgetpassword == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_signin_forgetpassword)));
    }
    Button btnSigninSignup = ViewBindings.findChildViewById(rootView, R.id.btn_signin_signup);
    if (btnSigninSignup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_signin_signup)));
    }
    Button btnMessenger = ViewBindings.findChildViewById(rootView, R.id.btn_messenger);
    if (btnMessenger == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_messenger)));
    }
    // Casts the root to LinearLayout only after all nine lookups succeed, so a root of the wrong
    // type fails last, with a ClassCastException.
    return new ActivitySignInBinding((LinearLayout) rootView, toolbar, inputLayoutEmail, inputEmail, inputLayoutPassword, inputPassword, btnSignin, btnSigninForgetpassword, btnSigninSignup, btnMessenger);
  }
}
