/*
 * Wraps a layout made of a single TextView, which is both the root and the one exposed field.
 * inflate creates it, and bind only checks and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class LayoutRankingMagicIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rankingListMagicIndicatorTitle;

  private LayoutRankingMagicIndicatorTitleBinding(@NonNull TextView rootView,
      @NonNull TextView rankingListMagicIndicatorTitle) {
    this.rootView = rootView;
    this.rankingListMagicIndicatorTitle = rankingListMagicIndicatorTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingMagicIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingMagicIndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself comes back; attaching with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ranking_magic_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingMagicIndicatorTitleBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException; the cast alone would let null
    // through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView rankingListMagicIndicatorTitle = (TextView) rootView;

    return new LayoutRankingMagicIndicatorTitleBinding((TextView) rootView,
        rankingListMagicIndicatorTitle);
  }
}
