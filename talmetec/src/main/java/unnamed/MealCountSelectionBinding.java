/*
 * Binds a small layout whose LinearLayout root holds one CountSelector, exposed as countSelector.
 * inflate builds the layout and hands the root to bind, which requires the count_selector view and
 * fails at once if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CountSelector;

/** The views of layout/meal_count_selection_layout.xml that the code binds. */
public final class MealCountSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountSelector countSelector;

  private MealCountSelectionBinding(@NonNull LinearLayout rootView, @NonNull CountSelector countSelector) {
    this.rootView = rootView;
    this.countSelector = countSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealCountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the root element are not applied until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealCountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the next step adds the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_count_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealCountSelectionBinding bind(@NonNull View rootView) {
    CountSelector countSelector = ViewBindings.findChildViewById(rootView, R.id.count_selector);
    if (countSelector == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.count_selector)));
    }
    // The cast needs bind to be given the root itself, not the CountSelector or any other child.
    return new MealCountSelectionBinding((LinearLayout) rootView, countSelector);
  }
}
