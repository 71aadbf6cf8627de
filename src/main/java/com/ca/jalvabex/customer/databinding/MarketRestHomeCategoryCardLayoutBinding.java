/*
 * Binds the three child views of market_rest_home_category_card_layout under a ConstraintLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind looks up a
 * RecyclerView, a LinearLayout and a plain View by ID and wraps them with the root. Since every
 * path ends in bind, an instance exists only when all three views were found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class MarketRestHomeCategoryCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHomeCategoryIndicator;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final View vHomeCategoryIndicator;

  /**
   * Private, so bind is the only way to build an instance, and every field holds a view that bind
   * actually found.
   */
  private MarketRestHomeCategoryCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHomeCategoryIndicator, @NonNull RecyclerView rvCategory,
      @NonNull View vHomeCategoryIndicator) {
    this.rootView = rootView;
    this.llHomeCategoryIndicator = llHomeCategoryIndicator;
    this.rvCategory = rvCategory;
    this.vHomeCategoryIndicator = vHomeCategoryIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeCategoryCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeCategoryCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, while parent still supplies layout parameters. Attaching afterwards with addView
    // keeps that root for bind. Passing a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.market_rest_home_category_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeCategoryCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_home_category_indicator;
      LinearLayout llHomeCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCategoryIndicator == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.v_home_category_indicator;
      View vHomeCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vHomeCategoryIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all three IDs are present.
      return new MarketRestHomeCategoryCardLayoutBinding((ConstraintLayout) rootView,
          llHomeCategoryIndicator, rvCategory, vHomeCategoryIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
