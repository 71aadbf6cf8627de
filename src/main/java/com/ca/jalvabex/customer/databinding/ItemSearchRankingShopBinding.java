/*
 * Holds typed references to the item_search_ranking_shop layout: the root ConstraintLayout, the
 * same root again as clLayout, two text views and a RecyclerView. The inflate overloads build the
 * tree and pass its root to bind, which resolves each child by id and throws on the first one
 * missing. Once built, every field is set and never reassigned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 搜索页面----热门榜单----商家列表
 */
public final class ItemSearchRankingShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatTextView rankingShopMoreTv;

  @NonNull
  public final RecyclerView rankingShopRv;

  @NonNull
  public final AppCompatTextView rankingShopTitle;

  private ItemSearchRankingShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatTextView rankingShopMoreTv,
      @NonNull RecyclerView rankingShopRv, @NonNull AppCompatTextView rankingShopTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.rankingShopMoreTv = rankingShopMoreTv;
    this.rankingShopRv = rankingShopRv;
    this.rankingShopTitle = rankingShopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankingShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankingShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_ranking_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankingShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clLayout is the root itself, taken by cast rather than by lookup, so clLayout and rootView
      // refer to one object; a root of another type throws ClassCastException here, before any id
      // check.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // Setting id first keeps it pointing at the view whose lookup fails, which is what the
      // message after the block reports.
      id = R.id.ranking_shop_more_tv;
      AppCompatTextView rankingShopMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingShopMoreTv == null) {
        break missingId;
      }

      id = R.id.ranking_shop_rv;
      RecyclerView rankingShopRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingShopRv == null) {
        break missingId;
      }

      id = R.id.ranking_shop_title;
      AppCompatTextView rankingShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingShopTitle == null) {
        break missingId;
      }

      return new ItemSearchRankingShopBinding((ConstraintLayout) rootView, clLayout,
          rankingShopMoreTv, rankingShopRv, rankingShopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, for example the fixed prefix followed by
    // the full resource name of ranking_shop_rv when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
