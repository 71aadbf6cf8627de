/*
 * Ties the plus screen's root linear layout to its toolbar and its main constraint layout. inflate
 * builds the tree from the layout resource and hands it to bind. bind finds each child by id and
 * throws a NullPointerException naming the first id it cannot find. It casts the root to
 * LinearLayout, so a root of any other type throws ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/activity_talmetec_plus.xml that the code binds. */
public final class ActivityTalmetecPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout clTalmetecPlusMain;

  private ActivityTalmetecPlusBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ConstraintLayout clTalmetecPlusMain) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clTalmetecPlusMain = clTalmetecPlusMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalmetecPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and is attached
    // nowhere; the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalmetecPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talmetec_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalmetecPlusBinding bind(@NonNull View rootView) {
    // The toolbar is checked before the main layout, so when both are missing the message names
    // the toolbar.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    ConstraintLayout clTalmetecPlusMain = ViewBindings.findChildViewById(rootView, R.id.cl_talmetec_plus_main);
    if (clTalmetecPlusMain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_talmetec_plus_main)));
    }
    // The cast runs only after both lookups have succeeded.
    return new ActivityTalmetecPlusBinding((LinearLayout) rootView, toolbar, clTalmetecPlusMain);
  }
}
