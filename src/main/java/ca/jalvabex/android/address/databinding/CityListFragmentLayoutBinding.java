/*
 * Binds the city list screen, a ConstraintLayout holding a QuickIndexBar and a RecyclerView of
 * cities. Both inflate overloads funnel into bind, which looks up each required child by id. It
 * then either builds the binding from both views or throws, naming the first id it could not find.
 * The child views are kept as final public fields, so callers reach them without repeated lookups.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.selectcountry.QuickIndexBar;

/**
 * A view Bindings class for the layout file R.layout.city_list_fragment_layout.
 */
public final class CityListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RecyclerView rvCities;

  private CityListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickIndexBar quickIndexBar, @NonNull RecyclerView rvCities) {
    this.rootView = rootView;
    this.quickIndexBar = quickIndexBar;
    this.rvCities = rvCities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CityListFragmentLayoutBinding.bind(root);
  }

  @NonNull
  public static CityListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for, so the error below names that view. quick_index_bar is checked first, so if
    // both children are missing the message reports quick_index_bar.
    missingId: {
      id = R.id.quick_index_bar;
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }
      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }
      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CityListFragmentLayoutBinding((ConstraintLayout) rootView, quickIndexBar, rvCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
