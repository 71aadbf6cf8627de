/*
 * Binds a category strip made of a RecyclerView, an all link with its own container, and an arrow
 * icon under a ConstraintLayout root. The inflate overloads produce the layout and call bind, and
 * bind also serves views inflated elsewhere. bind finds four children in order and throws with the
 * missing id's name if any is absent, so all fields are non-null in a finished binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutMarketCategoryViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Only its presence is checked; no adapter or layout manager is attached in this class, so those
   * must be set by the caller.
   */
  public final RecyclerView categoryRv;

  public final TextView marketAll;

  /**
   * A nested ConstraintLayout found beneath the root, so it is a different object from rootView.
   */
  public final ConstraintLayout marketAllView;

  public final ImageView marketArrow;

  /**
   * Private so instances exist only after bind has found all four children.
   */
  private LayoutMarketCategoryViewBinding(ConstraintLayout rootView,
      RecyclerView categoryRv, TextView marketAll,
      ConstraintLayout marketAllView, ImageView marketArrow) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.marketAll = marketAll;
    this.marketAllView = marketAllView;
    this.marketArrow = marketArrow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMarketCategoryViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMarketCategoryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens below only when the flag is
    // set, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMarketCategoryViewBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Lookups go list, text, container, arrow, and the first one that returns null decides which
    // id the error reports.
    missingId: {
      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.market_all;
      TextView marketAll = ViewBindings.findChildViewById(rootView, id);
      if (marketAll == null) {
        break missingId;
      }

      id = R.id.market_all_view;
      ConstraintLayout marketAllView = ViewBindings.findChildViewById(rootView, id);
      if (marketAllView == null) {
        break missingId;
      }

      id = R.id.market_arrow;
      ImageView marketArrow = ViewBindings.findChildViewById(rootView, id);
      if (marketArrow == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMarketCategoryViewBinding((ConstraintLayout) rootView, categoryRv, marketAll,
          marketAllView, marketArrow);
    }
    // The full resource name makes the failure readable, for example a missing arrow gives a
    // message ending in id/market_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
