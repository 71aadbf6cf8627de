/*
 * Wraps the item_ranking_list layout, whose root is itself a TextView, so the binding has no child
 * lookups.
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

public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, since the layout has only that one view.
   */
  @NonNull
  public final TextView rankingListName;

  private ItemRankingListBinding(@NonNull TextView rootView, @NonNull TextView rankingListName) {
    this.rootView = rootView;
    this.rankingListName = rankingListName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the TextView root itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rankingListName = (TextView) rootView;

    return new ItemRankingListBinding((TextView) rootView, rankingListName);
  }
}
