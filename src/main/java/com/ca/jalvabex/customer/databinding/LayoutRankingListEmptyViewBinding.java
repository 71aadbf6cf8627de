/*
 * Binds layout_ranking_list_empty_view, a ConstraintLayout root holding an icon ImageView and an
 * info TextView, to typed fields. The inflate overloads create the tree and route it through bind,
 * which can also be called on an existing tree. bind checks the icon before the info text and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutRankingListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankingListEmptyIcon;

  @NonNull
  public final TextView rankingListEmptyInfo;

  private LayoutRankingListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rankingListEmptyIcon, @NonNull TextView rankingListEmptyInfo) {
    this.rootView = rootView;
    this.rankingListEmptyIcon = rankingListEmptyIcon;
    this.rankingListEmptyInfo = rankingListEmptyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attach stays false; addView then attaches
    // it, and a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_ranking_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingListEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // A miss breaks out with id left at that lookup; with both views absent,
    // ranking_list_empty_icon is the one reported.
    missingId: {
      id = R.id.ranking_list_empty_icon;
      ImageView rankingListEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingListEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ranking_list_empty_info;
      TextView rankingListEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankingListEmptyInfo == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LayoutRankingListEmptyViewBinding((ConstraintLayout) rootView, rankingListEmptyIcon,
          rankingListEmptyInfo);
    }
    // getResourceName yields the missing view's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
