/*
 * Binds fan_deals_history_keyword_tag_item, whose whole layout is a single AppCompatTextView from
 * the common widgets package. inflate builds it and passes it to bind. bind rejects null, then
 * exposes that one view twice, as the root and as tvFanDealsHistoryKeyword.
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

public final class FanDealsHistoryKeywordTagItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvFanDealsHistoryKeyword;

  private FanDealsHistoryKeywordTagItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvFanDealsHistoryKeyword) {
    this.rootView = rootView;
    this.tvFanDealsHistoryKeyword = tvFanDealsHistoryKeyword;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsHistoryKeywordTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsHistoryKeywordTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_deals_history_keyword_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsHistoryKeywordTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the keyword field is the root view itself, so setting text on
    // tvFanDealsHistoryKeyword changes the view getRoot returns, and a root of another class
    // throws ClassCastException at this cast.
    AppCompatTextView tvFanDealsHistoryKeyword = (AppCompatTextView) rootView;

    return new FanDealsHistoryKeywordTagItemBinding((AppCompatTextView) rootView,
        tvFanDealsHistoryKeyword);
  }
}
