/*
 * Binds the two text views of search_restaurant_empty_view, a layout inflated straight into a
 * caller's parent rather than returned as a new tree. getRoot returns that parent, and both fields
 * are found under it by id. inflate needs a non-null parent, and bind fails with a
 * NullPointerException naming the first view it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class SearchRestaurantEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSearchEmptyButton;

  @NonNull
  public final TextView tvSearchEmptyContent;

  private SearchRestaurantEmptyViewBinding(@NonNull View rootView,
      @NonNull TextView tvSearchEmptyButton, @NonNull TextView tvSearchEmptyContent) {
    this.rootView = rootView;
    this.tvSearchEmptyButton = tvSearchEmptyButton;
    this.tvSearchEmptyContent = tvSearchEmptyContent;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRestaurantEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why parent, not a new view, is bound next.
    inflater.inflate(R.layout.search_restaurant_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchRestaurantEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_search_empty_button;
      TextView tvSearchEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyButton == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_content;
      TextView tvSearchEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyContent == null) {
        break missingId;
      }

      return new SearchRestaurantEmptyViewBinding(rootView, tvSearchEmptyButton,
          tvSearchEmptyContent);
    }
    // id still holds the last id tried, so if both views are missing the message names
    // tv_search_empty_button, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
