/*
 * Binds the fan_deals_fragment_goods_search_history_layout layout, exposing its ConstraintLayout
 * root, the tag flow layout mlHistoryKeywordTag and the text view tvSearchHistoryTitle as final
 * fields. inflate builds the layout and hands the root to bind. bind is the only place the two
 * children are looked up. It constructs the binding only when both are found; otherwise it throws
 * a NullPointerException naming the first missing ID.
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

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsFragmentGoodsSearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTagFlowLayout from ca.jalvabex.android.widgets.flowlayout; the layout must
   * declare that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTagFlowLayout mlHistoryKeywordTag;

  @NonNull
  public final AppCompatTextView tvSearchHistoryTitle;

  private FanDealsFragmentGoodsSearchHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTagFlowLayout mlHistoryKeywordTag,
      @NonNull AppCompatTextView tvSearchHistoryTitle) {
    this.rootView = rootView;
    this.mlHistoryKeywordTag = mlHistoryKeywordTag;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsFragmentGoodsSearchHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsFragmentGoodsSearchHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by the addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fan_deals_fragment_goods_search_history_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsFragmentGoodsSearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // mlHistoryKeywordTag is checked first, so if both views are absent the error names
      // ml_history_keyword_tag, not the title.
      id = R.id.ml_history_keyword_tag;
      MaterialTagFlowLayout mlHistoryKeywordTag = ViewBindings.findChildViewById(rootView, id);
      if (mlHistoryKeywordTag == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      AppCompatTextView tvSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or
      // ClassCastException is thrown after both lookups have succeeded.
      return new FanDealsFragmentGoodsSearchHistoryLayoutBinding((ConstraintLayout) rootView,
          mlHistoryKeywordTag, tvSearchHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
