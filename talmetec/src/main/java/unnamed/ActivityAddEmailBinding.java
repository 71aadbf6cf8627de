/*
 * Gives the add-email screen typed references to its toolbar, email input layout and field, and
 * update button, all under a LinearLayout root. Both inflate methods end in bind, which is also
 * used on an already inflated view. bind finds each view by id and throws at the first one absent,
 * so every public field of a returned binding is set.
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

/** The views of layout/activity_add_email.xml that the code binds. */
public final class ActivityAddEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that bind cast
   * from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final Button updateButton;

  private ActivityAddEmailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailEditText, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // left to the next step, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmailBinding bind(@NonNull View rootView) {
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // The message carries the id's full resource name. Lookups run toolbar, input layout, field,
      // button, so only the first missing one is reported.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, R.id.email_input_layout);
    if (emailInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_input_layout)));
    }
    TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.email_edit_text);
    if (emailEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_edit_text)));
    }
    Button updateButton = ViewBindings.findChildViewById(rootView, R.id.update_button);
    if (updateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.update_button)));
    }
    // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
    return new ActivityAddEmailBinding((LinearLayout) rootView, toolbar, emailInputLayout, emailEditText, updateButton);
  }
}
