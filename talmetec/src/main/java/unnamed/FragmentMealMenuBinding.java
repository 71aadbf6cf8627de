/*
 * Holds the meal menu layout: a FrameLayout root holding one required RecyclerView. inflate
 * produces the tree and passes it to bind, which looks up rv_menu_meal and creates the instance
 * only if it is found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_meal_menu.xml that the code binds. */
public final class FragmentMealMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required child; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMenuMeal;

  private FragmentMealMenuBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMenuMeal) {
    this.rootView = rootView;
    this.rvMenuMeal = rvMenuMeal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the attachToParent branch below does, and that branch requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealMenuBinding bind(@NonNull View rootView) {
    RecyclerView rvMenuMeal = ViewBindings.findChildViewById(rootView, R.id.rv_menu_meal);
    if (rvMenuMeal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_menu_meal)));
    }
    // The caller's view becomes the root as is, so rootView must itself be a FrameLayout.
    return new FragmentMealMenuBinding((FrameLayout) rootView, rvMenuMeal);
  }
}
