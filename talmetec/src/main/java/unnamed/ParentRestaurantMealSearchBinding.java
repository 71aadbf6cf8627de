/*
 * Holds a TabLayout and a ViewPager2 found below a LinearLayout root, the two views a caller links
 * so tabs and pages follow each other, for example through TabLayoutMediator, which takes exactly
 * this pair. Both inflate overloads hand the root to bind, which throws before building anything
 * if either id is absent.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.talmetec.talmetec.R;

/** The views of layout/parent_restaurant_meal_search.xml that the code binds. */
public final class ParentRestaurantMealSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager2 takes a RecyclerView.Adapter such as FragmentStateAdapter, unlike the older
   * ViewPager held by RestaurantAndMealSearchBinding, so adapters cannot be shared between the two
   * screens.
   */
  @NonNull
  public final ViewPager2 vpSearch;

  private ParentRestaurantMealSearchBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentRestaurantMealSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentRestaurantMealSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parent_restaurant_meal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentRestaurantMealSearchBinding bind(@NonNull View rootView) {
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_layout)));
    }
    ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, R.id.vp_search);
    if (vpSearch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_search)));
    }
    return new ParentRestaurantMealSearchBinding((LinearLayout) rootView, tabLayout, vpSearch);
  }
}
