/*
 * Binds the single text view of search_restaurant_line_view, whose content is inflated directly
 * into the parent passed to inflate. That parent becomes the root, and bind finds
 * searchRestaurantLineName under it by id, throwing a NullPointerException with the full resource
 * name if it is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SearchRestaurantLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView searchRestaurantLineName;

  private SearchRestaurantLineViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView searchRestaurantLineName) {
    this.rootView = rootView;
    this.searchRestaurantLineName = searchRestaurantLineName;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRestaurantLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because it is the very view that gets bound and returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_restaurant_line_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchRestaurantLineViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.search_restaurant_line_name;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment.
      AppCompatTextView searchRestaurantLineName = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantLineName == null) {
        break missingId;
      }

      return new SearchRestaurantLineViewBinding(rootView, searchRestaurantLineName);
    }
    // getResourceName turns the failed int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
