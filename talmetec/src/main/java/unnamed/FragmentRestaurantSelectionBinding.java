/*
 * Inflates or wraps the restaurant selection layout, whose CoordinatorLayout root holds an app
 * bar, a search and sort area, a sort and filter scroller, the restaurant list and its container,
 * a no-result text and a checkout button. The search area is an included layout, so its found view
 * is wrapped in its own LayoutSearchBinding rather than stored as a plain view. Both inflate
 * overloads end in bind, which checks every required view in field order and throws at the first
 * one absent, so a returned binding always holds them all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.tagview.RestaurantsSortFilterScrollView;

/** The views of layout/fragment_restaurant_selection.xml that the code binds. */
public final class FragmentRestaurantSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout ctlSearchSort;

  /**
   * Holds a nested binding for the included search layout, not the view itself; reach its inner
   * views through this object.
   */
  @NonNull
  public final LayoutSearchBinding clSearchMain;

  @NonNull
  public final RestaurantsSortFilterScrollView restaurantSortFilter;

  @NonNull
  public final LinearLayout restaurantsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final Button checkoutButton;

  /**
   * Private so that only bind, after finding and checking every view, can create an instance.
   */
  private FragmentRestaurantSelectionBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout ctlSearchSort, @NonNull LayoutSearchBinding clSearchMain, @NonNull RestaurantsSortFilterScrollView restaurantSortFilter, @NonNull LinearLayout restaurantsContainer, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoResult, @NonNull Button checkoutButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ctlSearchSort = ctlSearchSort;
    this.clSearchMain = clSearchMain;
    this.restaurantSortFilter = restaurantSortFilter;
    this.restaurantsContainer = restaurantsContainer;
    this.recyclerView = recyclerView;
    this.tvNoResult = tvNoResult;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching can be done by addView below; the parent is used
    // only for layout params, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_restaurant_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantSelectionBinding bind(@NonNull View rootView) {
    // Lookups search beneath the root in field order; a missing view throws NullPointerException
    // with its resource name, and the views after it are not searched.
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_bar)));
    }
    ConstraintLayout ctlSearchSort = ViewBindings.findChildViewById(rootView, R.id.ctl_search_sort);
    if (ctlSearchSort == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ctl_search_sort)));
    }
    // Kept as a plain View because it is only the root of the included search layout; the null
    // check runs before the nested bind so a missing include is reported by its own id.
    View clSearchMainView = ViewBindings.findChildViewById(rootView, R.id.cl_search_main);
    if (clSearchMainView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_search_main)));
    }
    // Binds the inner views of the included search layout against the found view.
    LayoutSearchBinding clSearchMain = LayoutSearchBinding.bind(clSearchMainView);
    // RestaurantsSortFilterScrollView is a custom view; the layout must declare this id with that
    // class or the assignment fails with ClassCastException.
    RestaurantsSortFilterScrollView restaurantSortFilter = ViewBindings.findChildViewById(rootView, R.id.restaurant_sort_filter);
    if (restaurantSortFilter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restaurant_sort_filter)));
    }
    LinearLayout restaurantsContainer = ViewBindings.findChildViewById(rootView, R.id.restaurants_container);
    if (restaurantsContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restaurants_container)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    TextView tvNoResult = ViewBindings.findChildViewById(rootView, R.id.tv_no_result);
    if (tvNoResult == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_no_result)));
    }
    Button checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkout_button);
    if (checkoutButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_button)));
    }
    // The root must be a CoordinatorLayout, or this cast throws ClassCastException after every
    // lookup has succeeded.
    return new FragmentRestaurantSelectionBinding((CoordinatorLayout) rootView, appBar, ctlSearchSort, clSearchMain, restaurantSortFilter, restaurantsContainer, recyclerView, tvNoResult, checkoutButton);
  }
}
