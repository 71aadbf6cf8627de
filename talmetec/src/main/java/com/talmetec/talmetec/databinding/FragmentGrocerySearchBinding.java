/*
 * Typed access to the fragment_grocery_search layout: a LinearLayout root holding an included
 * search toolbar, a RecyclerView and a Button. bind resolves the include by the search_toolbar ID
 * and wraps it in a LayoutSearchBinding. It then looks up the list and the button, throwing a
 * NullPointerException at the first required ID it cannot find, so a returned binding has all
 * three set.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import unnamed.LayoutSearchBinding;

/** The views of layout/fragment_grocery_search.xml that the code binds. */
public final class FragmentGrocerySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding, not a view, so callers reach the toolbar's own children through
   * it.
   */
  @NonNull
  public final LayoutSearchBinding searchToolbar;

  @NonNull
  public final RecyclerView rvMeals;

  @NonNull
  public final Button checkoutButton;

  private FragmentGrocerySearchBinding(@NonNull LinearLayout rootView, @NonNull LayoutSearchBinding searchToolbar, @NonNull RecyclerView rvMeals, @NonNull Button checkoutButton) {
    this.rootView = rootView;
    this.searchToolbar = searchToolbar;
    this.rvMeals = rvMeals;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrocerySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrocerySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params; a true flag then
    // adds the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grocery_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrocerySearchBinding bind(@NonNull View rootView) {
    // Held as a plain View only long enough to be passed to the nested bind call.
    View searchToolbarView = ViewBindings.findChildViewById(rootView, R.id.search_toolbar);
    if (searchToolbarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_toolbar)));
    }
    LayoutSearchBinding searchToolbar = LayoutSearchBinding.bind(searchToolbarView);
    RecyclerView rvMeals = ViewBindings.findChildViewById(rootView, R.id.rv_meals);
    if (rvMeals == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_meals)));
    }
    // checkout_button is also looked up by fragment_grocery_browse's binding; each binding
    // searches only under its own root, so the two buttons stay separate.
    Button checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkout_button);
    if (checkoutButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_button)));
    }
    return new FragmentGrocerySearchBinding((LinearLayout) rootView, searchToolbar, rvMeals, checkoutButton);
  }
}
