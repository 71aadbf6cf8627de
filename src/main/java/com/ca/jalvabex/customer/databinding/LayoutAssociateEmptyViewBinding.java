/*
 * Binds the associate empty view layout, whose ConstraintLayout root holds an ImageView and a text
 * view of the app's AppCompatTextView type. inflate produces the root from the layout resource and
 * passes it to bind. bind finds both children by id and wraps them with the root in one immutable
 * object. The two lookups run in a fixed order, and the first one that fails ends bind with an
 * exception naming that id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutAssociateEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRestaurantSearch;

  @NonNull
  public final AppCompatTextView tvSearchName;

  private LayoutAssociateEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRestaurantSearch, @NonNull AppCompatTextView tvSearchName) {
    this.rootView = rootView;
    this.ivRestaurantSearch = ivRestaurantSearch;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssociateEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssociateEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_associate_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssociateEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_restaurant_search;
      ImageView ivRestaurantSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      // The generic lookup result is cast to the declared type at this assignment. A view with
      // this id that is not the app's AppCompatTextView therefore fails with a ClassCastException
      // rather than the missing-view error.
      AppCompatTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      return new LayoutAssociateEmptyViewBinding((ConstraintLayout) rootView, ivRestaurantSearch,
          tvSearchName);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, and that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
