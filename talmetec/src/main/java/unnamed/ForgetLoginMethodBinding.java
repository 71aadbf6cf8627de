/*
 * Binds a screen under a LinearLayout: a toolbar, the app's PhoneNumberView, an email field with
 * its TextInputLayout, a submit button and a contact-support button. inflate creates the tree
 * detached and adds it to parent only on request. bind looks up the six ids in order and throws on
 * the first one absent, so the private constructor only receives non-null views. The binding holds
 * no listeners or state beyond these references.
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
import com.talmetec.talmetec.view.PhoneNumberView;

/** The views of layout/forget_login_method.xml that the code binds. */
public final class ForgetLoginMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  /**
   * This is the Material wrapper that displays the field's hint and error. The typed text lives in
   * inputEmail below.
   */
  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * The edit text for the email, bound separately from its wrapper, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button contactSupportButton;

  private ForgetLoginMethodBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull PhoneNumberView phoneNumberView, @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputEditText inputEmail, @NonNull Button submitButton, @NonNull Button contactSupportButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.phoneNumberView = phoneNumberView;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputEmail = inputEmail;
    this.submitButton = submitButton;
    this.contactSupportButton = contactSupportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetLoginMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forget_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetLoginMethodBinding bind(@NonNull View rootView) {
    // This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar with this id would
    // fail the cast.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    // PhoneNumberView is a custom view whose inner views are not bound here; they are reached only
    // through PhoneNumberView itself.
    PhoneNumberView phoneNumberView = ViewBindings.findChildViewById(rootView, R.id.phone_number_view);
    if (phoneNumberView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_number_view)));
    }
    TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, R.id.input_layout_email);
    if (inputLayoutEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_email)));
    }
    TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, R.id.input_email);
    if (inputEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_email)));
    }
    Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.submit_button)));
    }
    Button contactSupportButton = ViewBindings.findChildViewById(rootView, R.id.contact_support_button);
    if (contactSupportButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_support_button)));
    }
    // Reached only after all six lookups succeed. The root must be a LinearLayout for the cast.
    return new ForgetLoginMethodBinding((LinearLayout) rootView, toolbar, phoneNumberView, inputLayoutEmail, inputEmail, submitButton, contactSupportButton);
  }
}
