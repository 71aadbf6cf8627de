/*
 * Binds the activity_ranking_list layout and exposes its collapsing app bar header, title view,
 * top view, tab indicator, pager and empty-state view as typed, non-null fields. Inflation goes
 * through bind, which resolves eight children by id in declaration order before it calls the
 * private constructor. If any child is absent no binding is returned; a NullPointerException names
 * the first missing id instead. The root is a FrameLayout, and getRoot returns it without a cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.rankinglist.view.widgets.RankingListMagicIndicatorView;
import com.ca.jalvabex.customer.app.rankinglist.view.widgets.RankingListTitleView;
import com.ca.jalvabex.customer.app.rankinglist.view.widgets.RankingListTopView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRankingListBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to FrameLayout; it is both the search root for every
   * lookup and the value getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout rankingListAppBar;

  @NonNull
  public final ImageView rankingListBackBlack;

  @NonNull
  public final CollapsingToolbarLayout rankingListCtl;

  @NonNull
  public final LinearLayout rankingListEmptyView;

  @NonNull
  public final RankingListMagicIndicatorView rankingListMagicIndicator;

  @NonNull
  public final RankingListTitleView rankingListTitleView;

  @NonNull
  public final RankingListTopView rankingListTopView;

  @NonNull
  public final ViewPager2 rankingListVp;

  /**
   * Only bind calls this, so each reference stored here was found in the tree and is non-null.
   */
  private ActivityRankingListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout rankingListAppBar, @NonNull ImageView rankingListBackBlack,
      @NonNull CollapsingToolbarLayout rankingListCtl,
      @NonNull LinearLayout rankingListEmptyView,
      @NonNull RankingListMagicIndicatorView rankingListMagicIndicator,
      @NonNull RankingListTitleView rankingListTitleView,
      @NonNull RankingListTopView rankingListTopView, @NonNull ViewPager2 rankingListVp) {
    this.rootView = rootView;
    this.rankingListAppBar = rankingListAppBar;
    this.rankingListBackBlack = rankingListBackBlack;
    this.rankingListCtl = rankingListCtl;
    this.rankingListEmptyView = rankingListEmptyView;
    this.rankingListMagicIndicator = rankingListMagicIndicator;
    this.rankingListTitleView = rankingListTitleView;
    this.rankingListTopView = rankingListTopView;
    this.rankingListVp = rankingListVp;
  }

  /**
   * The covariant return type saves callers a cast from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater generate layout params for that
    // parent without attaching. Attaching inside the inflater would make it return the parent
    // instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    // A true flag requires a non-null parent; with null, addView would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error only. For example, if both ranking_list_ctl and
      // ranking_list_vp are missing, the break at ranking_list_ctl skips the later checks, so only
      // that id is named.
      id = R.id.ranking_list_app_bar;
      AppBarLayout rankingListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (rankingListAppBar == null) {
        break missingId;
      }

      id = R.id.ranking_list_back_black;
      ImageView rankingListBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (rankingListBackBlack == null) {
        break missingId;
      }

      id = R.id.ranking_list_ctl;
      CollapsingToolbarLayout rankingListCtl = ViewBindings.findChildViewById(rootView, id);
      if (rankingListCtl == null) {
        break missingId;
      }

      id = R.id.ranking_list_empty_view;
      LinearLayout rankingListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rankingListEmptyView == null) {
        break missingId;
      }

      id = R.id.ranking_list_magic_indicator;
      RankingListMagicIndicatorView rankingListMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankingListMagicIndicator == null) {
        break missingId;
      }

      id = R.id.ranking_list_title_view;
      RankingListTitleView rankingListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rankingListTitleView == null) {
        break missingId;
      }

      id = R.id.ranking_list_top_view;
      RankingListTopView rankingListTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankingListTopView == null) {
        break missingId;
      }

      id = R.id.ranking_list_vp;
      ViewPager2 rankingListVp = ViewBindings.findChildViewById(rootView, id);
      if (rankingListVp == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's top-level element is a FrameLayout; any
      // other root type fails with ClassCastException.
      return new ActivityRankingListBinding((FrameLayout) rootView, rankingListAppBar,
          rankingListBackBlack, rankingListCtl, rankingListEmptyView, rankingListMagicIndicator,
          rankingListTitleView, rankingListTopView, rankingListVp);
    }
    // id still holds the failing lookup, so getResourceName turns it into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
