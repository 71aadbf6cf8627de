/*
 * Inflates the city list screen and binds its toolbar, MagicIndicator tab strip and ViewPager2
 * under a LinearLayout root. The inflate overloads create the root, attach it to a parent only
 * when asked, and hand it to bind. bind resolves the three children by id in order, throwing on
 * the first one it cannot find.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.library.kit.indicator.MagicIndicator;

public final class CityListActivityLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete root; bind applies the matching cast
   * when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final MagicIndicator miCities;

  @NonNull
  public final ViewPager2 vpCities;

  private CityListActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull MagicIndicator miCities,
      @NonNull ViewPager2 vpCities) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.miCities = miCities;
    this.vpCities = vpCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params, which is suitable as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_list_activity_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListActivityLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookup order is title, indicator, pager; any miss skips the rest and the binding is never
    // built.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.mi_cities;
      MagicIndicator miCities = ViewBindings.findChildViewById(rootView, id);
      if (miCities == null) {
        break missingId;
      }

      id = R.id.vp_cities;
      ViewPager2 vpCities = ViewBindings.findChildViewById(rootView, id);
      if (vpCities == null) {
        break missingId;
      }

      // Completes only after all three views were found, and fails with ClassCastException if the
      // root is not a LinearLayout.
      return new CityListActivityLayoutBinding((LinearLayout) rootView, cusTitle, miCities,
          vpCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
