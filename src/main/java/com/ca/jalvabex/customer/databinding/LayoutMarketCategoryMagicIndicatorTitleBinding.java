/*
 * Binds a layout made of a single TextView that is itself the root, so binding needs no child
 * lookups. Both inflate overloads end in bind, which checks for null and casts the root, so the
 * two fields end up holding the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class LayoutMarketCategoryMagicIndicatorTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed TextView because the whole layout is that one view.
   */
  private final TextView rootView;

  /**
   * Set to the very same object as rootView, so changes through either field affect the one
   * TextView.
   */
  public final TextView marketListMagicIndicatorTitle;

  private LayoutMarketCategoryMagicIndicatorTitleBinding(TextView rootView,
      TextView marketListMagicIndicatorTitle) {
    this.rootView = rootView;
    this.marketListMagicIndicatorTitle = marketListMagicIndicatorTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutMarketCategoryMagicIndicatorTitleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMarketCategoryMagicIndicatorTitleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_category_magic_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMarketCategoryMagicIndicatorTitleBinding bind(View rootView) {
    // With no child lookup to fail on, this is the only check on the argument, so a null root
    // fails here by name instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a TextView.
    TextView marketListMagicIndicatorTitle = (TextView) rootView;

    return new LayoutMarketCategoryMagicIndicatorTitleBinding((TextView) rootView,
        marketListMagicIndicatorTitle);
  }
}
