/*
 * Binds the address_change_user_location_fragment_layout, whose root view is itself a
 * RecyclerView, so no child lookups are made. inflate builds the view and passes it to bind, which
 * checks for null and casts the root.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.address.R;

public final class AddressChangeUserLocationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; both fields hold the cast root.
   */
  @NonNull
  public final RecyclerView addressListView;

  private AddressChangeUserLocationFragmentLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView addressListView) {
    this.rootView = rootView;
    this.addressListView = addressListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeUserLocationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeUserLocationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_change_user_location_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeUserLocationFragmentLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only case reported, as
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView addressListView = (RecyclerView) rootView;

    return new AddressChangeUserLocationFragmentLayoutBinding((RecyclerView) rootView,
        addressListView);
  }
}
