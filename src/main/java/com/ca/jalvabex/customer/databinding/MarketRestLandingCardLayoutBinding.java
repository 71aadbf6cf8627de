/*
 * Binds the market_rest_landing_card_layout resource, whose root is an AdapterLinearlayout and is
 * also the only view exposed. bind checks the root for null and casts it, with no child lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;

public final class MarketRestLandingCardLayoutBinding implements ViewBinding {
  @NonNull
  private final AdapterLinearlayout rootView;

  @NonNull
  public final AdapterLinearlayout landingListView;

  private MarketRestLandingCardLayoutBinding(@NonNull AdapterLinearlayout rootView,
      @NonNull AdapterLinearlayout landingListView) {
    this.rootView = rootView;
    this.landingListView = landingListView;
  }

  @Override
  @NonNull
  public AdapterLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestLandingCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestLandingCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so bind gets the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_rest_landing_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestLandingCardLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list field is the root itself, so landingListView and getRoot() return the same
    // instance, and changes made through one show in the other.
    AdapterLinearlayout landingListView = (AdapterLinearlayout) rootView;

    return new MarketRestLandingCardLayoutBinding((AdapterLinearlayout) rootView, landingListView);
  }
}
