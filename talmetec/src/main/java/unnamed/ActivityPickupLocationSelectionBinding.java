/*
 * Binds the pickup-location-selection layout, exposing only its btnDone button beside the
 * LinearLayout root. inflate builds the tree, and bind throws a NullPointerException naming
 * btn_done if that view is missing, so a returned binding always holds the button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/activity_pickup_location_selection.xml that the code binds. */
public final class ActivityPickupLocationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Private, so bind, which has already checked btnDone for null, is the only source of instances.
   */
  private ActivityPickupLocationSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pickup_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupLocationSelectionBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so a root that carried btn_done itself would not
    // match.
    Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
    if (btnDone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_done)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException after the button
    // lookup has succeeded.
    return new ActivityPickupLocationSelectionBinding((LinearLayout) rootView, btnDone);
  }
}
