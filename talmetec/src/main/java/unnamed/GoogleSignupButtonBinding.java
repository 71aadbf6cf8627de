/*
 * Wraps a layout whose root is a RelativeLayout and which binds no child views, so bind only casts
 * the given view and getRoot returns it.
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
import com.talmetec.talmetec.R;

/** The views of layout/google_signup_button.xml that the code binds. */
public final class GoogleSignupButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GoogleSignupButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSignupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSignupButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated RelativeLayout. When attachToParent is
    // true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.google_signup_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSignupButtonBinding bind(@NonNull View rootView) {
    // Nothing is checked before the cast, so a view that is not a RelativeLayout fails here with a
    // ClassCastException.
    return new GoogleSignupButtonBinding((RelativeLayout) rootView);
  }
}
