/*
 * Binds five views of a ranking card: a custom rank view, a Space, two text views and an icon text
 * view, all inflated into a required parent. inflate attaches them to the parent and calls bind
 * with the parent, so the parent becomes the root. bind resolves the ids one by one and throws at
 * the first missing one; otherwise it passes all five to the private constructor, whose fields
 * stay fixed.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.RestaurantResultItemRankView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class RestaurantResultItemRankCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RestaurantResultItemRankView rankingView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvRankingDesc;

  @NonNull
  public final AppCompatIconTextView tvRankingDivider;

  @NonNull
  public final AppCompatTextView tvRankingName;

  private RestaurantResultItemRankCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RestaurantResultItemRankView rankingView, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvRankingDesc,
      @NonNull AppCompatIconTextView tvRankingDivider,
      @NonNull AppCompatTextView tvRankingName) {
    this.rootView = rootView;
    this.rankingView = rankingView;
    this.spaceTop = spaceTop;
    this.tvRankingDesc = tvRankingDesc;
    this.tvRankingDivider = tvRankingDivider;
    this.tvRankingName = tvRankingName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantResultItemRankCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the inflated views need a
    // container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to the non-null parent, and bind then
    // searches that parent.
    inflater.inflate(R.layout.restaurant_result_item_rank_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantResultItemRankCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. If ranking_view and space_top are found but
    // tv_ranking_desc is missing, the break leaves id at R.id.tv_ranking_desc, and the later ids
    // are never checked.
    missingId: {
      id = R.id.ranking_view;
      // The generic lookup casts to the custom view class, so a different view class under
      // ranking_view throws ClassCastException rather than the missing-id error.
      RestaurantResultItemRankView rankingView = ViewBindings.findChildViewById(rootView, id);
      if (rankingView == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_ranking_desc;
      AppCompatTextView tvRankingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingDesc == null) {
        break missingId;
      }

      id = R.id.tv_ranking_divider;
      AppCompatIconTextView tvRankingDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingDivider == null) {
        break missingId;
      }

      id = R.id.tv_ranking_name;
      AppCompatTextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName == null) {
        break missingId;
      }

      return new RestaurantResultItemRankCardViewLayoutBinding(rootView, rankingView, spaceTop,
          tvRankingDesc, tvRankingDivider, tvRankingName);
    }
    // The resource name gives the full name of the missing id, which points to the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
