/*
 * Binds the item_ranking_shop layout: a photo view, a tag flow layout and a title text view under
 * a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and then
 * calls bind. bind looks the three children up by ID and either returns the binding or throws with
 * the first missing ID. Holding the views as final fields lets callers reach them without further
 * lookups.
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
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemRankingShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView rankingShopPhotoIv;

  /**
   * Needs a MaterialTagFlowLayout at ranking_shop_tag_flow_layout; any other type there fails with
   * ClassCastException at the lookup assignment.
   */
  @NonNull
  public final MaterialTagFlowLayout rankingShopTagFlowLayout;

  @NonNull
  public final AppCompatTextView rankingShopTitleTv;

  private ItemRankingShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView rankingShopPhotoIv,
      @NonNull MaterialTagFlowLayout rankingShopTagFlowLayout,
      @NonNull AppCompatTextView rankingShopTitleTv) {
    this.rootView = rootView;
    this.rankingShopPhotoIv = rankingShopPhotoIv;
    this.rankingShopTagFlowLayout = rankingShopTagFlowLayout;
    this.rankingShopTitleTv = rankingShopTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_shop, parent, false);
    // Adding after inflation keeps the returned root as the layout's own view. A null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingShopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Views are checked in the order photo, tag layout, title. For example, if only the title is
      // absent, the first two lookups succeed and the error names ranking_shop_title_tv.
      id = R.id.ranking_shop_photo_iv;
      GlideImageView rankingShopPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (rankingShopPhotoIv == null) {
        break missingId;
      }

      id = R.id.ranking_shop_tag_flow_layout;
      MaterialTagFlowLayout rankingShopTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingShopTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.ranking_shop_title_tv;
      AppCompatTextView rankingShopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingShopTitleTv == null) {
        break missingId;
      }

      return new ItemRankingShopBinding((ConstraintLayout) rootView, rankingShopPhotoIv,
          rankingShopTagFlowLayout, rankingShopTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
