/*
 * Wraps a layout whose root is a single AppCompatTextView and exposes it only through getRoot;
 * there are no other view fields. The inflate overloads inflate the layout detached, attach it to
 * a parent if asked, and pass the root to bind, which checks for null and casts.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketSingleCategoryChItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private MarketSingleCategoryChItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSingleCategoryChItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSingleCategoryChItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root comes back; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.market_single_category_ch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSingleCategoryChItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    return new MarketSingleCategoryChItemLayoutBinding((AppCompatTextView) rootView);
  }
}
