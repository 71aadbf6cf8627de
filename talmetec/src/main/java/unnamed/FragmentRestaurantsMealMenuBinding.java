/*
 * Inflates or wraps the restaurant meal menu layout and binds its tab strip, ViewPager2, loading
 * bar and checkout button beneath a LinearLayout root. Every path ends in bind, which builds the
 * only instances and refuses a layout missing any of the four views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.SlidingTabLayout2;

/** The views of layout/fragment_restaurants_meal_menu.xml that the code binds. */
public final class FragmentRestaurantsMealMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SlidingTabLayout2 is a custom view; bind takes whatever has the tab_restaurant id, so the
   * layout must declare it with this class or the assignment throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout2 tabRestaurant;

  @NonNull
  public final ViewPager2 vpRestaurant;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Button btnCheckout;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentRestaurantsMealMenuBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout2 tabRestaurant, @NonNull ViewPager2 vpRestaurant, @NonNull ProgressBar pbLoading, @NonNull Button btnCheckout) {
    this.rootView = rootView;
    this.tabRestaurant = tabRestaurant;
    this.vpRestaurant = vpRestaurant;
    this.pbLoading = pbLoading;
    this.btnCheckout = btnCheckout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsMealMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsMealMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time; attaching is done by addView below,
    // which throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_restaurants_meal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsMealMenuBinding bind(@NonNull View rootView) {
    // Views are looked up in the order tabs, pager, loading bar, checkout button; the first
    // missing one stops binding with a NullPointerException naming its id.
    SlidingTabLayout2 tabRestaurant = ViewBindings.findChildViewById(rootView, R.id.tab_restaurant);
    if (tabRestaurant == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_restaurant)));
    }
    ViewPager2 vpRestaurant = ViewBindings.findChildViewById(rootView, R.id.vp_restaurant);
    if (vpRestaurant == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_restaurant)));
    }
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    Button btnCheckout = ViewBindings.findChildViewById(rootView, R.id.btn_checkout);
    if (btnCheckout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_checkout)));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentRestaurantsMealMenuBinding((LinearLayout) rootView, tabRestaurant, vpRestaurant, pbLoading, btnCheckout);
  }
}
