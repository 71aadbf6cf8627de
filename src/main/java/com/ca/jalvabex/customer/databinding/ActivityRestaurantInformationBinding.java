/*
 * Binds activity_restaurant_information and exposes its back image, MagicIndicator tab strip and
 * ViewPager under a LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the three children by id in order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class ActivityRestaurantInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackRestaurantInformation;

  @NonNull
  public final MagicIndicator miRestaurantInformation;

  @NonNull
  public final ViewPager vpRestaurantInformation;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private ActivityRestaurantInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackRestaurantInformation,
      @NonNull MagicIndicator miRestaurantInformation,
      @NonNull ViewPager vpRestaurantInformation) {
    this.rootView = rootView;
    this.ivBackRestaurantInformation = ivBackRestaurantInformation;
    this.miRestaurantInformation = miRestaurantInformation;
    this.vpRestaurantInformation = vpRestaurantInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays unattached and carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; attaching happens by
    // hand below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_restaurant_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantInformationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if this and later views are both missing, this id is the one reported.
      id = R.id.iv_back_restaurant_information;
      ImageView ivBackRestaurantInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRestaurantInformation == null) {
        break missingId;
      }

      id = R.id.mi_restaurant_information;
      MagicIndicator miRestaurantInformation = ViewBindings.findChildViewById(rootView, id);
      if (miRestaurantInformation == null) {
        break missingId;
      }

      id = R.id.vp_restaurant_information;
      ViewPager vpRestaurantInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpRestaurantInformation == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityRestaurantInformationBinding((LinearLayout) rootView,
          ivBackRestaurantInformation, miRestaurantInformation, vpRestaurantInformation);
    }
    // Reached only after a break; id names the first failed lookup, turned into its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
