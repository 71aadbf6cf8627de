/*
 * Wraps the view tree inflated from the intro layout and exposes fourteen of its descendants as
 * final fields, so callers can reach them without repeated lookups. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each required child by resource ID and
 * throws on the first one it cannot find. It calls the private constructor only after every lookup
 * succeeds. An instance therefore exists only when every field holds a non-null view, and its root
 * is the FrameLayout that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.FacebookSignInButton;
import com.talmetec.talmetec.view.GoogleSignInButton;

/** The views of layout/activity_intro.xml that the code binds. */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose FrameLayout return type narrows the plain
   * View promised by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView slideOne;

  @NonNull
  public final ImageView slideTwo;

  @NonNull
  public final ImageView slideThree;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a plain View, so bind accepts whatever widget class carries the left_right ID, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View leftRight;

  @NonNull
  public final TextView introText;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button getStartedButton;

  /**
   * Typed as the app's FacebookSignInButton. Because findChildViewById is generic, a view of
   * another class under social_sign_in_button fails with a ClassCastException at the assignment in
   * bind rather than at the null check.
   */
  @NonNull
  public final FacebookSignInButton socialSignInButton;

  @NonNull
  public final GoogleSignInButton googleSignInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button forgetLoginButton;

  /**
   * Private, so bind is the only way to build an instance; it stores the references bind found and
   * checks nothing again.
   */
  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView slideOne, @NonNull ImageView slideTwo, @NonNull ImageView slideThree, @NonNull ImageView ivClose, @NonNull View leftRight, @NonNull TextView introText, @NonNull Button btnStart, @NonNull LinearLayout buttonsLayout, @NonNull Button getStartedButton, @NonNull FacebookSignInButton socialSignInButton, @NonNull GoogleSignInButton googleSignInButton, @NonNull Button signUpButton, @NonNull Button loginButton, @NonNull Button forgetLoginButton) {
    this.rootView = rootView;
    this.slideOne = slideOne;
    this.slideTwo = slideTwo;
    this.slideThree = slideThree;
    this.ivClose = ivClose;
    this.leftRight = leftRight;
    this.introText = introText;
    this.btnStart = btnStart;
    this.buttonsLayout = buttonsLayout;
    this.getStartedButton = getStartedButton;
    this.socialSignInButton = socialSignInButton;
    this.googleSignInButton = googleSignInButton;
    this.signUpButton = signUpButton;
    this.loginButton = loginButton;
    this.forgetLoginButton = forgetLoginButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot itself, for example with setContentView.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater stops it from attaching, while a non-null parent still supplies
   * layout params for the root. Attachment happens afterwards through addView, and only when
   * attachToParent is true. A true flag with a null parent fails at addView with a
   * NullPointerException, so that combination needs a parent.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment returns an object whose root is the same view now placed inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. The root must
   * be a FrameLayout, or the cast at the end throws ClassCastException after all the lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView but not rootView itself. Lookups run
    // in field order, so when several IDs are missing the exception names only the first, here
    // slide_one.
    ImageView slideOne = ViewBindings.findChildViewById(rootView, R.id.slide_one);
    if (slideOne == null) {
      // getResourceName turns the integer ID into a readable package:type/entry name for the
      // message, so the failure says which ID the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.slide_one)));
    }
    ImageView slideTwo = ViewBindings.findChildViewById(rootView, R.id.slide_two);
    if (slideTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.slide_two)));
    }
    ImageView slideThree = ViewBindings.findChildViewById(rootView, R.id.slide_three);
    if (slideThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.slide_three)));
    }
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    }
    View leftRight = ViewBindings.findChildViewById(rootView, R.id.left_right);
    if (leftRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.left_right)));
    }
    TextView introText = ViewBindings.findChildViewById(rootView, R.id.intro_text);
    if (introText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.intro_text)));
    }
    Button btnStart = ViewBindings.findChildViewById(rootView, R.id.btn_start);
    if (btnStart == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_start)));
    }
    LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, R.id.buttons_layout);
    if (buttonsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buttons_layout)));
    }
    Button getStartedButton = ViewBindings.findChildViewById(rootView, R.id.get_started_button);
    if (getStartedButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.get_started_button)));
    }
    FacebookSignInButton socialSignInButton = ViewBindings.findChildViewById(rootView, R.id.social_sign_in_button);
    if (socialSignInButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_sign_in_button)));
    }
    GoogleSignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, R.id.google_sign_in_button);
    if (googleSignInButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.google_sign_in_button)));
    }
    Button signUpButton = ViewBindings.findChildViewById(rootView, R.id.sign_up_button);
    if (signUpButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sign_up_button)));
    }
    Button loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
    if (loginButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_button)));
    }
    Button forgetLoginButton = ViewBindings.findChildViewById(rootView, R.id.forget_login_button);
    if (forgetLoginButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.forget_login_button)));
    }
    // Reached only when all fourteen lookups returned views; the cast depends on the layout's root
    // being a FrameLayout.
    return new ActivityIntroBinding((FrameLayout) rootView, slideOne, slideTwo, slideThree, ivClose, leftRight, introText, btnStart, buttonsLayout, getStartedButton, socialSignInButton, googleSignInButton, signUpButton, loginButton, forgetLoginButton);
  }
}
