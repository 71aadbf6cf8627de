/*
 * Binds two RecyclerViews found below a FrameLayout root. Both inflate overloads end in bind,
 * which looks up rv_search_key_result before recycler_view, throws at the first one absent and
 * then casts the root, so no binding exists with a missing list.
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

/** The views of layout/restaurant_meal_search_key.xml that the code binds. */
public final class RestaurantMealSearchKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each RecyclerView needs its own adapter and LayoutManager; without a LayoutManager it lays out
   * and shows no items.
   */
  @NonNull
  public final RecyclerView rvSearchKeyResult;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with both lists checked to be non-null.
   */
  private RestaurantMealSearchKeyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSearchKeyResult, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvSearchKeyResult = rvSearchKeyResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantMealSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantMealSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_meal_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantMealSearchKeyBinding bind(@NonNull View rootView) {
    RecyclerView rvSearchKeyResult = ViewBindings.findChildViewById(rootView, R.id.rv_search_key_result);
    if (rvSearchKeyResult == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_search_key_result)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    return new RestaurantMealSearchKeyBinding((FrameLayout) rootView, rvSearchKeyResult, recyclerView);
  }
}
