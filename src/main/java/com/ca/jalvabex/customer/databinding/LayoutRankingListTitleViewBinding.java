/*
 * Binds the ranking list title layout, a ConstraintLayout holding a back image and a title text,
 * to typed fields. inflate builds the view tree and passes its root to bind. bind finds both
 * children and returns a binding only when both exist; otherwise it throws.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutRankingListTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankingListBack;

  @NonNull
  public final TextView rankingListTitle;

  private LayoutRankingListTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rankingListBack, @NonNull TextView rankingListTitle) {
    this.rootView = rootView;
    this.rankingListBack = rankingListBack;
    this.rankingListTitle = rankingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation, so the returned view is this layout's root. A requested
    // attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ranking_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingListTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup runs first, so when both views are missing the message names
      // ranking_list_back. id keeps the last id tried, and that is the one reported after a break.
      id = R.id.ranking_list_back;
      ImageView rankingListBack = ViewBindings.findChildViewById(rootView, id);
      if (rankingListBack == null) {
        break missingId;
      }

      id = R.id.ranking_list_title;
      TextView rankingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingListTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRankingListTitleViewBinding((ConstraintLayout) rootView, rankingListBack,
          rankingListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
