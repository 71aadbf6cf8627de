/*
 * Holds typed references to the views of the ranking list load-more layout, so callers read them
 * as fields instead of looking each one up by id. A caller gets an instance through inflate, which
 * builds the view tree from the layout resource and hands its root to bind, or by calling bind on
 * a tree it already has. bind checks each required child in a fixed order and either returns a
 * complete binding or throws. Every public field of a returned instance is therefore non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutRankingListLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHistoryOrder;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvMessageHistoryOrder;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private LayoutRankingListLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHistoryOrder, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull TextView tvLoadMore, @NonNull TextView tvMessageHistoryOrder,
      @NonNull View vLineLeft, @NonNull View vLineRight) {
    this.rootView = rootView;
    this.llHistoryOrder = llHistoryOrder;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.tvLoadMore = tvLoadMore;
    this.tvMessageHistoryOrder = tvMessageHistoryOrder;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingListLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingListLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the call returns this layout's own root rather than
    // parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_ranking_list_load_more_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingListLoadMoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still names the view that
      // failed. The checks run in field order: if ll_history_order is found but
      // load_more_load_end_view is not, id stays at R.id.load_more_load_end_view and the remaining
      // views are never looked up.
      id = R.id.ll_history_order;
      LinearLayout llHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryOrder == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_message_history_order;
      TextView tvMessageHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHistoryOrder == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with any other root type throws
      // ClassCastException here even when every child was found.
      return new LayoutRankingListLoadMoreViewBinding((FrameLayout) rootView, llHistoryOrder,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, tvLoadMore,
          tvMessageHistoryOrder, vLineLeft, vLineRight);
    }
    // Converts the numeric id into its full resource name so the exception message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
