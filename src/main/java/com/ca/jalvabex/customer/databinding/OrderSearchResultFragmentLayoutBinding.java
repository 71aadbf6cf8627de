/*
 * Binds the order search result layout by inflating R.layout.order_search_result_fragment_layout
 * and then looking up a Lottie animation view and a RecyclerView by id. The two views are kept in
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind, and the
 * constructor is private, so every instance comes from bind and holds non-null views. A missing id
 * fails at once with an exception, so no half-filled binding is ever returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class OrderSearchResultFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottOrderSearchResult;

  @NonNull
  public final RecyclerView rvOrderSearchResult;

  private OrderSearchResultFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottOrderSearchResult,
      @NonNull RecyclerView rvOrderSearchResult) {
    this.rootView = rootView;
    this.lottOrderSearchResult = lottOrderSearchResult;
    this.rvOrderSearchResult = rvOrderSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchResultFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchResultFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, while
    // attaching is done by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.order_search_result_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchResultFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is set before each lookup, so when a break leaves this labeled block it still names the
    // view that was not found, and the return below is skipped.
    missingId: {
      id = R.id.lott_order_search_result;
      LottieAnimationView lottOrderSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lottOrderSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_order_search_result;
      RecyclerView rvOrderSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSearchResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderSearchResultFragmentLayoutBinding((ConstraintLayout) rootView,
          lottOrderSearchResult, rvOrderSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
