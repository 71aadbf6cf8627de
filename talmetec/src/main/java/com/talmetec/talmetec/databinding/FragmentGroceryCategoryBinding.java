/*
 * Binds the fragment_grocery_category layout: a LinearLayout root, two RecyclerViews and an
 * included search layout, exposed as its own LayoutSearchBinding rather than as a plain view. bind
 * first finds the include's root by the layout_search ID and wraps it, then finds both lists. Any
 * absent ID stops it with a NullPointerException before construction.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import unnamed.LayoutSearchBinding;

/** The views of layout/fragment_grocery_category.xml that the code binds. */
public final class FragmentGroceryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view carrying layout_search in this layout; callers reach that
   * part's own children through its fields.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView rvGroceryCategory;

  @NonNull
  public final RecyclerView rvGroceryMeal;

  private FragmentGroceryCategoryBinding(@NonNull LinearLayout rootView, @NonNull LayoutSearchBinding layoutSearch, @NonNull RecyclerView rvGroceryCategory, @NonNull RecyclerView rvGroceryMeal) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.rvGroceryCategory = rvGroceryCategory;
    this.rvGroceryMeal = rvGroceryMeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceryCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grocery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceryCategoryBinding bind(@NonNull View rootView) {
    // Found as a plain View because it only serves as input to the nested bind call below.
    View layoutSearchView = ViewBindings.findChildViewById(rootView, R.id.layout_search);
    if (layoutSearchView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_search)));
    }
    // Runs before the list lookups, so anything thrown by the nested bind surfaces before either
    // RecyclerView is checked.
    LayoutSearchBinding layoutSearch = LayoutSearchBinding.bind(layoutSearchView);
    RecyclerView rvGroceryCategory = ViewBindings.findChildViewById(rootView, R.id.rv_grocery_category);
    if (rvGroceryCategory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_grocery_category)));
    }
    RecyclerView rvGroceryMeal = ViewBindings.findChildViewById(rootView, R.id.rv_grocery_meal);
    if (rvGroceryMeal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_grocery_meal)));
    }
    // Arguments follow the constructor's order; the two RecyclerView parameters share a type, so
    // swapping them would compile and cross the lists.
    return new FragmentGroceryCategoryBinding((LinearLayout) rootView, layoutSearch, rvGroceryCategory, rvGroceryMeal);
  }
}
