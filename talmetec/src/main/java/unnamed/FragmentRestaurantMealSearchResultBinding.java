/*
 * Inflates or wraps the meal search result layout, finding its results list, no-result panel and
 * loading bar beneath a FrameLayout root. Construction goes only through bind, so each binding
 * returned holds all three views, and a missing one stops binding with an exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_restaurant_meal_search_result.xml that the code binds. */
public final class FragmentRestaurantMealSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ConstraintLayout clNoResult;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private; bind is the single caller and passes only views it has checked.
   */
  private FragmentRestaurantMealSearchResultBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvItems, @NonNull ConstraintLayout clNoResult, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.clNoResult = clNoResult;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantMealSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantMealSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root but is not attached by the inflater; the manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restaurant_meal_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantMealSearchResultBinding bind(@NonNull View rootView) {
    // The list, the empty-result panel and the loading bar are looked up in that order, and the
    // first one missing ends binding with a NullPointerException naming its id.
    RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
    if (rvItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_items)));
    }
    ConstraintLayout clNoResult = ViewBindings.findChildViewById(rootView, R.id.cl_no_result);
    if (clNoResult == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_no_result)));
    }
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    // A root of any type other than FrameLayout makes this cast throw ClassCastException.
    return new FragmentRestaurantMealSearchResultBinding((FrameLayout) rootView, rvItems, clNoResult, pbLoading);
  }
}
