/*
 * Gives typed access to the item_search_address_v2 layout: a root ConstraintLayout holding two
 * TextViews. Each inflate overload creates the tree and calls bind. bind resolves both children by
 * id in a fixed order and builds the object only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemSearchAddressV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddressFormatSearch;

  @NonNull
  public final TextView tvAddressStreet;

  /**
   * Private, so an instance can only come from bind, after both lookups have succeeded.
   */
  private ItemSearchAddressV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddressFormatSearch, @NonNull TextView tvAddressStreet) {
    this.rootView = rootView;
    this.tvAddressFormatSearch = tvAddressFormatSearch;
    this.tvAddressStreet = tvAddressStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_address_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_address_format_search;
      TextView tvAddressFormatSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFormatSearch == null) {
        break missingId;
      }

      // This lookup runs only if tv_address_format_search was found. If both views are missing,
      // the error names tv_address_format_search and never reaches this id.
      id = R.id.tv_address_street;
      TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      return new ItemSearchAddressV2Binding((ConstraintLayout) rootView, tvAddressFormatSearch,
          tvAddressStreet);
    }
    // getResourceName turns the stored numeric id into its resource name, so the message shows a
    // readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
