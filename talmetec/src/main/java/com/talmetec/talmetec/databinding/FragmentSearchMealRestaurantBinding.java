/*
 * Binds the fragment_search_meal_restaurant layout, whose only bound child is the view with id
 * search, wrapped as a nested SearchViewToolbarBinding. Both inflate overloads create the tree and
 * delegate to bind. If search is absent, bind fails at once with a NullPointerException naming
 * that id.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import unnamed.SearchViewToolbarBinding;

/** The views of layout/fragment_search_meal_restaurant.xml that the code binds. */
public final class FragmentSearchMealRestaurantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewToolbarBinding search;

  private FragmentSearchMealRestaurantBinding(@NonNull LinearLayout rootView, @NonNull SearchViewToolbarBinding search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMealRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMealRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only shapes the layout params; attaching
    // happens explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_meal_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMealRestaurantBinding bind(@NonNull View rootView) {
    View searchView = ViewBindings.findChildViewById(rootView, R.id.search);
    if (searchView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search)));
    }
    SearchViewToolbarBinding search = SearchViewToolbarBinding.bind(searchView);
    // Casting the root to LinearLayout ties this holder to that root type; a different root throws
    // ClassCastException.
    return new FragmentSearchMealRestaurantBinding((LinearLayout) rootView, search);
  }
}
