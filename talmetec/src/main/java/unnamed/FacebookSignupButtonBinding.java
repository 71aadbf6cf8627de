/*
 * Binds the Facebook SDK's LoginButton inside a RelativeLayout root. inflate builds the tree
 * detached and attaches it to parent on request. bind throws NullPointerException if the button's
 * id is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.login.widget.LoginButton;
import com.talmetec.talmetec.R;

/** The views of layout/facebook_signup_button.xml that the code binds. */
public final class FacebookSignupButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the SDK widget itself. No permission or callback is set on it here.
   */
  @NonNull
  public final LoginButton loginButton;

  private FacebookSignupButtonBinding(@NonNull RelativeLayout rootView, @NonNull LoginButton loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookSignupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookSignupButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point. Attaching happens next
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.facebook_signup_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookSignupButtonBinding bind(@NonNull View rootView) {
    LoginButton loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
    if (loginButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_button)));
    }
    // The root must be a RelativeLayout for this cast to succeed.
    return new FacebookSignupButtonBinding((RelativeLayout) rootView, loginButton);
  }
}
