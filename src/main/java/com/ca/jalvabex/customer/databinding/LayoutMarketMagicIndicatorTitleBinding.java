/*
 * Binds a title layout whose ConstraintLayout root contains one custom AppCompatTextView. inflate
 * inflates the layout resource, attaches it only when asked, and passes the root to bind. bind
 * finds the text view by id and wraps both views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutMarketMagicIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView marketListMagicIndicatorTitle;

  private LayoutMarketMagicIndicatorTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView marketListMagicIndicatorTitle) {
    this.rootView = rootView;
    this.marketListMagicIndicatorTitle = marketListMagicIndicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the caller's attachToParent choice
    // alone decide attachment. With true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_market_magic_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketMagicIndicatorTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The labelled block lets a failed lookup break out to one shared error path. At that point id
    // names the view that was not found.
    missingId: {
      id = R.id.market_list_magic_indicator_title;
      AppCompatTextView marketListMagicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketListMagicIndicatorTitle == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new LayoutMarketMagicIndicatorTitleBinding((ConstraintLayout) rootView,
          marketListMagicIndicatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
