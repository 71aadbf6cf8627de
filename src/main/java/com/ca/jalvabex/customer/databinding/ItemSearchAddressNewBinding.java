/*
 * Gives typed access to the item_search_address_new layout: its root ConstraintLayout and one
 * TextView. Both inflate overloads build the view tree and pass it to bind. bind looks the child
 * up by id and throws before construction if it is absent, so an instance never holds a null view.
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

public final class ItemSearchAddressNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddressFormatSearch;

  private ItemSearchAddressNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddressFormatSearch) {
    this.rootView = rootView;
    this.tvAddressFormatSearch = tvAddressFormatSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while the
    // parent still supplies layout params; attaching happens on the next line.
    View root = inflater.inflate(R.layout.item_search_address_new, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_address_format_search;
      TextView tvAddressFormatSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFormatSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed in is not a ConstraintLayout.
      return new ItemSearchAddressNewBinding((ConstraintLayout) rootView, tvAddressFormatSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
