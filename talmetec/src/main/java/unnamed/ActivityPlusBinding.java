/*
 * Binds the plus layout, exposing its learnMore TextView beside the LinearLayout root. Both
 * inflate overloads end in bind, which throws a NullPointerException naming learn_more if the view
 * is missing, so a binding never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/activity_plus.xml that the code binds. */
public final class ActivityPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a view under learn_more that is not a TextView or a subclass fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView learnMore;

  private ActivityPlusBinding(@NonNull LinearLayout rootView, @NonNull TextView learnMore) {
    this.rootView = rootView;
    this.learnMore = learnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below does it only on request; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusBinding bind(@NonNull View rootView) {
    // The lookup covers descendants of rootView only, not rootView itself.
    TextView learnMore = ViewBindings.findChildViewById(rootView, R.id.learn_more);
    if (learnMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.learn_more)));
    }
    // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
    return new ActivityPlusBinding((LinearLayout) rootView, learnMore);
  }
}
