/*
 * Binds the item_ranking_graph layout, exposing a category text view, a photo view and a
 * popularity text view under a ConstraintLayout root. The static inflate methods create the tree
 * and hand it to bind. bind resolves the three children by ID and returns a binding only when
 * every one exists; otherwise it throws with the first missing ID. getRoot returns the same root
 * each time, and the fields never change after construction.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemRankingGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompatTextView from a common widgets package, not the androidx class, so the
   * view in the layout must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView rankingGraphCategoryTv;

  @NonNull
  public final GlideImageView rankingGraphPhotoIv;

  @NonNull
  public final AppCompatTextView rankingGraphPopularityTv;

  private ItemRankingGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rankingGraphCategoryTv, @NonNull GlideImageView rankingGraphPhotoIv,
      @NonNull AppCompatTextView rankingGraphPopularityTv) {
    this.rootView = rootView;
    this.rankingGraphCategoryTv = rankingGraphCategoryTv;
    this.rankingGraphPhotoIv = rankingGraphPhotoIv;
    this.rankingGraphPopularityTv = rankingGraphPopularityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params; the caller adds it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingGraphBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ranking_graph_category_tv;
      AppCompatTextView rankingGraphCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphCategoryTv == null) {
        break missingId;
      }

      id = R.id.ranking_graph_photo_iv;
      GlideImageView rankingGraphPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphPhotoIv == null) {
        break missingId;
      }

      id = R.id.ranking_graph_popularity_tv;
      AppCompatTextView rankingGraphPopularityTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphPopularityTv == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemRankingGraphBinding((ConstraintLayout) rootView, rankingGraphCategoryTv,
          rankingGraphPhotoIv, rankingGraphPopularityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
