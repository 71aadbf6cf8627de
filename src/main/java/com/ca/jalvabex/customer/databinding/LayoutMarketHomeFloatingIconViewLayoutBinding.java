/*
 * Binds a layout that wraps one floating icon view, a to-top control, in a ConstraintLayout root.
 * The inflate overloads create the layout and pass the root to bind, which finds that single child
 * and throws with its id's name if it is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.card.HomeFloatingIconView;

public final class LayoutMarketHomeFloatingIconViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so only a view of that class can
   * be stored here.
   */
  private final ConstraintLayout rootView;

  /**
   * Non-null in any constructed binding because bind returns only after finding it.
   */
  public final HomeFloatingIconView toTopView;

  private LayoutMarketHomeFloatingIconViewLayoutBinding(ConstraintLayout rootView,
      HomeFloatingIconView toTopView) {
    this.rootView = rootView;
    this.toTopView = toTopView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMarketHomeFloatingIconViewLayoutBinding inflate(
      LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutMarketHomeFloatingIconViewLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_market_home_floating_icon_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMarketHomeFloatingIconViewLayoutBinding bind(View rootView) {
    // The required child is looked up; if missing it is reported by name.
    int id;
    // With just one lookup, breaking out here always means the to-top view was not found under the
    // root.
    missingId: {
      id = R.id.to_top_view;
      HomeFloatingIconView toTopView = ViewBindings.findChildViewById(rootView, id);
      if (toTopView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though the child was
      // found.
      return new LayoutMarketHomeFloatingIconViewLayoutBinding((ConstraintLayout) rootView,
          toTopView);
    }
    // The message names the full resource, ending in id/to_top_view, since that is the only id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
