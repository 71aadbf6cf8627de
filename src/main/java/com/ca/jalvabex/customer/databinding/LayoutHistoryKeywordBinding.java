/*
 * Holds typed references to the views of the history keyword layout so callers reach them without
 * their own id lookups. Callers either use an inflate overload, which funnels into bind, or pass
 * an already inflated view straight to bind. bind checks that five required descendants exist
 * under the root before building the object, so every public field is non-null afterwards.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutHistoryKeywordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is a ConstraintLayout because bind casts the root to that
   * class, so a root of any other type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout historyArrowRl;

  public final MaterialTagFlowLayout historyKeywordTag;

  public final ImageView recommendDeleteIv;

  public final AppCompatTextView searchRecommendTitleHistory;

  public final ImageView unfoldArrowIv;

  /**
   * Private so an instance can only come from bind, after all five lookups have succeeded.
   */
  private LayoutHistoryKeywordBinding(ConstraintLayout rootView,
      RelativeLayout historyArrowRl, MaterialTagFlowLayout historyKeywordTag,
      ImageView recommendDeleteIv,
      AppCompatTextView searchRecommendTitleHistory, ImageView unfoldArrowIv) {
    this.rootView = rootView;
    this.historyArrowRl = historyArrowRl;
    this.historyKeywordTag = historyKeywordTag;
    this.recommendDeleteIv = recommendDeleteIv;
    this.searchRecommendTitleHistory = searchRecommendTitleHistory;
    this.unfoldArrowIv = unfoldArrowIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHistoryKeywordBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout parameters against,
    // so whoever later adds the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  public static LayoutHistoryKeywordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout parameters, and attaching is
    // done by hand below; when attachToParent is true the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_history_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHistoryKeywordBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id always holds the last id tried, so breaking out of this labeled block leaves it naming
    // the view that was not found, which the code after the block reports.
    missingId: {
      id = R.id.history_arrow_rl;
      RelativeLayout historyArrowRl = ViewBindings.findChildViewById(rootView, id);
      if (historyArrowRl == null) {
        break missingId;
      }

      id = R.id.history_keyword_tag;
      MaterialTagFlowLayout historyKeywordTag = ViewBindings.findChildViewById(rootView, id);
      if (historyKeywordTag == null) {
        break missingId;
      }

      id = R.id.recommend_delete_iv;
      ImageView recommendDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendDeleteIv == null) {
        break missingId;
      }

      id = R.id.search_recommend_title_history;
      AppCompatTextView searchRecommendTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendTitleHistory == null) {
        break missingId;
      }

      id = R.id.unfold_arrow_iv;
      ImageView unfoldArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (unfoldArrowIv == null) {
        break missingId;
      }

      return new LayoutHistoryKeywordBinding((ConstraintLayout) rootView, historyArrowRl,
          historyKeywordTag, recommendDeleteIv, searchRecommendTitleHistory, unfoldArrowIv);
    }
    // getResourceName turns the int id into its full name, so a missing unfold arrow yields a
    // message ending in id/unfold_arrow_iv after the package prefix; a layout that lost a view
    // therefore fails at binding time rather than later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
