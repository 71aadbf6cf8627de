/*
 * Inflates the fragment_cities layout, or wraps a root that is already inflated, and exposes its
 * RelativeLayout root and the rv_cities RecyclerView as final fields. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance has passed
 * the rv_cities lookup.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentCitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root: bind casts rootView for this field instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout rlSelectCityContent;

  @NonNull
  public final RecyclerView rvCities;

  private FragmentCitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSelectCityContent, @NonNull RecyclerView rvCities) {
    this.rootView = rootView;
    this.rlSelectCityContent = rlSelectCityContent;
    this.rvCities = rvCities;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.

    RelativeLayout __rlSelectCityContent = (RelativeLayout) rootView;

    // The root was already cast to RelativeLayout above, before any lookup, so a root of another
    // type throws ClassCastException even when rv_cities is present.
    int id;
    missingId: {
      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, R.id.rv_cities);
      if (rvCities == null) {
        break missingId;
      }

      return new FragmentCitiesBinding((RelativeLayout) rootView, __rlSelectCityContent, rvCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
