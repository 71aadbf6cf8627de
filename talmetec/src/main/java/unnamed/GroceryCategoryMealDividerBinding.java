/*
 * Holds only the FrameLayout root of a layout with no bound child views. inflate creates the view
 * and bind casts it without any id checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_category_meal_divider.xml that the code binds. */
public final class GroceryCategoryMealDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GroceryCategoryMealDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCategoryMealDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryCategoryMealDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the returned root. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grocery_category_meal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryCategoryMealDividerBinding bind(@NonNull View rootView) {
    // A view that is not a FrameLayout fails here with a ClassCastException, the only check this
    // binding makes.
    return new GroceryCategoryMealDividerBinding((FrameLayout) rootView);
  }
}
