/*
 * Binds the fragment_search_meal layout: inflate builds the view tree and hands its root to bind,
 * which finds the view with id include, the RecyclerView and the no-result TextView, then wraps
 * them in one holder with final fields. The include view is wrapped as a nested
 * SearchViewToolbarBinding, so callers reach its views through that field. Every required view is
 * checked before the holder is built, so a holder exists only when all three were found.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import unnamed.SearchViewToolbarBinding;

/** The views of layout/fragment_search_meal.xml that the code binds. */
public final class FragmentSearchMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewToolbarBinding include;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentSearchMealBinding(@NonNull LinearLayout rootView, @NonNull SearchViewToolbarBinding include, @NonNull RecyclerView rvItems, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.include = include;
    this.rvItems = rvItems;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a given parent only supplies layout params and the view
    // is added by hand below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMealBinding bind(@NonNull View rootView) {
    // The view with id include is stored as a nested binding rather than as a plain View.
    View includeView = ViewBindings.findChildViewById(rootView, R.id.include);
    if (includeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include)));
    }
    SearchViewToolbarBinding include = SearchViewToolbarBinding.bind(includeView);
    RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
    if (rvItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_items)));
    }
    TextView tvNoResult = ViewBindings.findChildViewById(rootView, R.id.tv_no_result);
    if (tvNoResult == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_no_result)));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type fails here
    // with ClassCastException.
    return new FragmentSearchMealBinding((LinearLayout) rootView, include, rvItems, tvNoResult);
  }
}
