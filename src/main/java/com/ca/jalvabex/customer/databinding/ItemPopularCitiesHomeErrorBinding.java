/*
 * Holds the inflated item_popular_cities_home_error layout and exposes its city text view as a
 * typed field. The inflate overloads create the tree and delegate to bind. bind resolves the child
 * by ID and fails fast with a NullPointerException naming the ID when the child is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemPopularCitiesHomeErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopularCity;

  private ItemPopularCitiesHomeErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopularCity) {
    this.rootView = rootView;
    this.tvPopularCity = tvPopularCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularCitiesHomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularCitiesHomeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_cities_home_error, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularCitiesHomeErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_popular_city;
      TextView tvPopularCity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularCity == null) {
        break missingId;
      }

      return new ItemPopularCitiesHomeErrorBinding((LinearLayout) rootView, tvPopularCity);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
