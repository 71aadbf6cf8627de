/*
 * Binds a title item whose ConstraintLayout root holds a number text, a title text and a plain
 * View found as market_home_magic_left_view. The two inflate overloads produce the root and hand
 * it to bind. bind resolves the three children by id in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException that names the first id it could not find.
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

public final class MarketHomeMagicIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView marketHomeMagicIndicatorNumber;

  @NonNull
  public final AppCompatTextView marketHomeMagicIndicatorTitle;

  /**
   * Because the field is typed as plain View, any widget class at that id satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View marketHomeMagicLeftView;

  private MarketHomeMagicIndicatorTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView marketHomeMagicIndicatorNumber,
      @NonNull AppCompatTextView marketHomeMagicIndicatorTitle,
      @NonNull View marketHomeMagicLeftView) {
    this.rootView = rootView;
    this.marketHomeMagicIndicatorNumber = marketHomeMagicIndicatorNumber;
    this.marketHomeMagicIndicatorTitle = marketHomeMagicIndicatorTitle;
    this.marketHomeMagicLeftView = marketHomeMagicLeftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketHomeMagicIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketHomeMagicIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is always inflated detached and
    // added with addView only when the flag is true. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.market_home_magic_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketHomeMagicIndicatorTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is number, title, left view. With number and title present and
      // market_home_magic_left_view missing, id holds that view's id when the block is left.
      id = R.id.market_home_magic_indicator_number;
      AppCompatTextView marketHomeMagicIndicatorNumber = ViewBindings.findChildViewById(rootView, id);
      if (marketHomeMagicIndicatorNumber == null) {
        break missingId;
      }

      id = R.id.market_home_magic_indicator_title;
      AppCompatTextView marketHomeMagicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketHomeMagicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.market_home_magic_left_view;
      View marketHomeMagicLeftView = ViewBindings.findChildViewById(rootView, id);
      if (marketHomeMagicLeftView == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeed, so a missing child is reported
      // before any mismatch in the root's type.
      return new MarketHomeMagicIndicatorTitleBinding((ConstraintLayout) rootView,
          marketHomeMagicIndicatorNumber, marketHomeMagicIndicatorTitle, marketHomeMagicLeftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
