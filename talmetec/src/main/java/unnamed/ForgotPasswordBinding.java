/*
 * Binds a LinearLayout screen holding a toolbar, a content container, and four TextInputLayouts
 * (email, code, new password, repeated password). It also holds a timer text and four buttons:
 * send to email, send verify code, send new password and support chat. inflate builds the tree
 * detached and attaches it on request. bind then resolves all eleven ids in field order, throwing
 * a NullPointerException that names the first missing one. Only the wrappers of the four text
 * fields are bound, so their edit texts must be reached through each TextInputLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.talmetec.talmetec.R;

/** The views of layout/forgot_password.xml that the code binds. */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This LinearLayout is found by id below the root, so it is a different view from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * No edit text is bound directly, so the field inside each of these wrappers comes from
   * TextInputLayout.getEditText().
   */
  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutRepeatPassword;

  /**
   * A plain TextView. The binding holds no timer; it only references this text.
   */
  @NonNull
  public final TextView emailResetTimer;

  /**
   * The four buttons are bound the same way, and the binding attaches no click handling to any of
   * them.
   */
  @NonNull
  public final Button sendToEmailButton;

  @NonNull
  public final Button sendVerifyCodeButton;

  @NonNull
  public final Button sendNewPasswordButton;

  @NonNull
  public final Button supportChatButton;

  private ForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout, @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutCode, @NonNull TextInputLayout inputLayoutNewPassword, @NonNull TextInputLayout inputLayoutRepeatPassword, @NonNull TextView emailResetTimer, @NonNull Button sendToEmailButton, @NonNull Button sendVerifyCodeButton, @NonNull Button sendNewPasswordButton, @NonNull Button supportChatButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutCode = inputLayoutCode;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutRepeatPassword = inputLayoutRepeatPassword;
    this.emailResetTimer = emailResetTimer;
    this.sendToEmailButton = sendToEmailButton;
    this.sendVerifyCodeButton = sendVerifyCodeButton;
    this.sendNewPasswordButton = sendNewPasswordButton;
    this.supportChatButton = supportChatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params. Attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The toolbar id is also used by ForgetLoginMethodBinding's layout. Lookups are scoped to this
    // rootView, so a toolbar elsewhere in the window is never returned.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_layout)));
    }
    TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, R.id.input_layout_email);
    if (inputLayoutEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_email)));
    }
    TextInputLayout inputLayoutCode = ViewBindings.findChildViewById(rootView, R.id.input_layout_code);
    if (inputLayoutCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_code)));
    }
    TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, R.id.input_layout_new_password);
    if (inputLayoutNewPassword == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_new_password)));
    }
    TextInputLayout inputLayoutRepeatPassword = ViewBindings.findChildViewById(rootView, R.id.input_layout_repeat_password);
    if (inputLayoutRepeatPassword == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.input_layout_repeat_password)));
    }
    // The order of these checks decides which id a failure reports. With both email_reset_timer
    // and support_chat_button absent, only email_reset_timer is named.
    TextView emailResetTimer = ViewBindings.findChildViewById(rootView, R.id.email_reset_timer);
    if (emailResetTimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_reset_timer)));
    }
    Button sendToEmailButton = ViewBindings.findChildViewById(rootView, R.id.send_to_email_button);
    if (sendToEmailButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_to_email_button)));
    }
    Button sendVerifyCodeButton = ViewBindings.findChildViewById(rootView, R.id.send_verify_code_button);
    if (sendVerifyCodeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_verify_code_button)));
    }
    Button sendNewPasswordButton = ViewBindings.findChildViewById(rootView, R.id.send_new_password_button);
    if (sendNewPasswordButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_new_password_button)));
    }
    Button supportChatButton = ViewBindings.findChildViewById(rootView, R.id.support_chat_button);
    if (supportChatButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.support_chat_button)));
    }
    // Twelve arguments: the root cast to LinearLayout, then the eleven views in field order.
    return new ForgotPasswordBinding((LinearLayout) rootView, toolbar, contentLayout, inputLayoutEmail, inputLayoutCode, inputLayoutNewPassword, inputLayoutRepeatPassword, emailResetTimer, sendToEmailButton, sendVerifyCodeButton, sendNewPasswordButton, supportChatButton);
  }
}
