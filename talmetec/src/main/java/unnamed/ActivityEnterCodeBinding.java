/*
 * Holds the enter-code screen's views beneath a LinearLayout root: the back button, the
 * PinInputView for the code, the resend and promo link texts, and the contact button. Either
 * inflate overload inflates the layout and passes it to bind. bind resolves the five views by id
 * and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore has every field set, and getRoot gives back the root it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.PinInputView;

/** The views of layout/activity_enter_code.xml that the code binds. */
public final class ActivityEnterCodeBinding implements ViewBinding {
  /**
   * Typed as the layout's root class; bind relies on the passed view being this root itself, not
   * one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PinInputView codeInputView;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final TextView promoLinkTextView;

  @NonNull
  public final Button contactButton;

  private ActivityEnterCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull PinInputView codeInputView, @NonNull TextView resendCodeTextView, @NonNull TextView promoLinkTextView, @NonNull Button contactButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInputView = codeInputView;
    this.resendCodeTextView = resendCodeTextView;
    this.promoLinkTextView = promoLinkTextView;
    this.contactButton = contactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it. The add happens below only on request, and the parent must then not be
    // null.
    View root = inflater.inflate(R.layout.activity_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCodeBinding bind(@NonNull View rootView) {
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
    }
    // The code field must be declared as PinInputView under code_input_view. A different view type
    // under this id fails with ClassCastException at this assignment.
    PinInputView codeInputView = ViewBindings.findChildViewById(rootView, R.id.code_input_view);
    if (codeInputView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.code_input_view)));
    }
    TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, R.id.resend_code_text_view);
    if (resendCodeTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.resend_code_text_view)));
    }
    TextView promoLinkTextView = ViewBindings.findChildViewById(rootView, R.id.promo_link_text_view);
    if (promoLinkTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.promo_link_text_view)));
    }
    Button contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
    if (contactButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
    }
    return new ActivityEnterCodeBinding((LinearLayout) rootView, backButton, codeInputView, resendCodeTextView, promoLinkTextView, contactButton);
  }
}
