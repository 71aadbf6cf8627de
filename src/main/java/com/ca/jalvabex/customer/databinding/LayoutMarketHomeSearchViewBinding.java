/*
 * Binds a layout whose LinearLayout root holds a search_container child, and that child is itself
 * bound as a LayoutMarketSearchViewBinding. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the child and builds the nested binding, so a caller reaches the
 * search widgets through searchContainer.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutMarketHomeSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout marketHomeSearchView;

  @NonNull
  public final LayoutMarketSearchViewBinding searchContainer;

  private LayoutMarketHomeSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marketHomeSearchView,
      @NonNull LayoutMarketSearchViewBinding searchContainer) {
    this.rootView = rootView;
    this.marketHomeSearchView = marketHomeSearchView;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketHomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketHomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use parent for layout parameters.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_market_home_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketHomeSearchViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      LinearLayout marketHomeSearchView = (LinearLayout) rootView;

      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception if any of the nine ids it needs is
      // absent under search_container. That message names the inner id, not search_container.
      LayoutMarketSearchViewBinding binding_searchContainer = LayoutMarketSearchViewBinding.bind(searchContainer);

      return new LayoutMarketHomeSearchViewBinding((LinearLayout) rootView, marketHomeSearchView,
          binding_searchContainer);
    }
    // Reached only through the break, with id still holding R.id.search_container. getResourceName
    // turns that id into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
