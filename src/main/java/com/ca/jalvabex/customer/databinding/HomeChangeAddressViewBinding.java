/*
 * Binds home_change_address_view. bind searches the LinearLayout root for a back icon, a
 * current-location icon and a full-address TextView in that order, then builds the binding from
 * the root and these three views. Any missing one makes bind throw a NullPointerException that
 * names its resource. Both inflate forms end in bind, so a returned binding always has all three
 * view fields set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class HomeChangeAddressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeAddressBack;

  @NonNull
  public final ImageView changeAddressCurrentLocation;

  @NonNull
  public final TextView changeAddressFullAddress;

  private HomeChangeAddressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeAddressBack, @NonNull ImageView changeAddressCurrentLocation,
      @NonNull TextView changeAddressFullAddress) {
    this.rootView = rootView;
    this.changeAddressBack = changeAddressBack;
    this.changeAddressCurrentLocation = changeAddressCurrentLocation;
    this.changeAddressFullAddress = changeAddressFullAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChangeAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must
    // attach it and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChangeAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params. Attaching is done by addView below, so
    // bind runs on the layout's own root rather than on parent.
    View root = inflater.inflate(R.layout.home_change_address_view, parent, false);
    // With attachToParent true, parent must be non-null despite its annotation, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChangeAddressViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.change_address_back;
      // Each lookup is cast to its declared type, so an id reused on a view of another class
      // throws ClassCastException here.
      ImageView changeAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressBack == null) {
        break missingId;
      }

      id = R.id.change_address_current_location;
      ImageView changeAddressCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressCurrentLocation == null) {
        break missingId;
      }

      id = R.id.change_address_full_address;
      TextView changeAddressFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressFullAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new HomeChangeAddressViewBinding((LinearLayout) rootView, changeAddressBack,
          changeAddressCurrentLocation, changeAddressFullAddress);
    }
    // id names the first absent view. For example, if both icons exist but the address text does
    // not, it is change_address_full_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
