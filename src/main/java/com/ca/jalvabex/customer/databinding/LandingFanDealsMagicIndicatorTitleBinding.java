/*
 * Binds a layout made of a single AppCompatTextView, so the root and tvFanDealsMagicIndicator are
 * the same object. The inflate overloads create the view and pass it to bind, which checks for
 * null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsMagicIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same reference as rootView, so changing one changes the other.
   */
  @NonNull
  public final AppCompatTextView tvFanDealsMagicIndicator;

  private LandingFanDealsMagicIndicatorTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvFanDealsMagicIndicator) {
    this.rootView = rootView;
    this.tvFanDealsMagicIndicator = tvFanDealsMagicIndicator;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsMagicIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.landing_fan_deals_magic_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsMagicIndicatorTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other type makes this cast throw ClassCastException, not the missing-ID
    // NullPointerException used in multi-view bindings.
    AppCompatTextView tvFanDealsMagicIndicator = (AppCompatTextView) rootView;

    return new LandingFanDealsMagicIndicatorTitleBinding((AppCompatTextView) rootView, tvFanDealsMagicIndicator);
  }
}
