/*
 * Binds a title layout made of four image views and one description text, inflated straight into a
 * caller's container. inflate attaches the content to parent and then binds parent, so the
 * binding's root is that container. bind resolves five children in a fixed order and throws naming
 * the first missing id. The image views are androidx AppCompatImageView, while the text view is
 * the project's common widgets AppCompatTextView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsRankingListTitleViewLayoutBinding implements ViewBinding {
  /**
   * rootView is typed only as View because it is whatever container was passed to inflate or bind,
   * not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRankingListLeftIcon;

  @NonNull
  public final AppCompatImageView ivRankingListLine;

  @NonNull
  public final AppCompatImageView ivRankingListRightIcon;

  @NonNull
  public final AppCompatImageView ivRankingListTitle;

  @NonNull
  public final AppCompatTextView tvRankingListDesc;

  private GoodsRankingListTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRankingListLeftIcon,
      @NonNull AppCompatImageView ivRankingListLine,
      @NonNull AppCompatImageView ivRankingListRightIcon,
      @NonNull AppCompatImageView ivRankingListTitle,
      @NonNull AppCompatTextView tvRankingListDesc) {
    this.rootView = rootView;
    this.ivRankingListLeftIcon = ivRankingListLeftIcon;
    this.ivRankingListLine = ivRankingListLine;
    this.ivRankingListRightIcon = ivRankingListRightIcon;
    this.ivRankingListTitle = ivRankingListTitle;
    this.tvRankingListDesc = tvRankingListDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsRankingListTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the inflated content to it. parent is then
    // the view searched for the five children.
    inflater.inflate(R.layout.goods_ranking_list_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsRankingListTitleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is left icon, line, right icon, title image, then description. For example, if
    // iv_ranking_list_right_icon is absent, id holds that value when the block breaks, and the
    // exception names it without checking the last two.
    missingId: {
      id = R.id.iv_ranking_list_left_icon;
      AppCompatImageView ivRankingListLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_line;
      AppCompatImageView ivRankingListLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListLine == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_right_icon;
      AppCompatImageView ivRankingListRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_title;
      AppCompatImageView ivRankingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListTitle == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_desc;
      // This lookup expects the project's AppCompatTextView, not the androidx one, so a plain
      // androidx text view under this id would fail the cast.
      AppCompatTextView tvRankingListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingListDesc == null) {
        break missingId;
      }

      // The root is passed through without a cast, so any view type is accepted as root as long as
      // the five children are found under it.
      return new GoodsRankingListTitleViewLayoutBinding(rootView, ivRankingListLeftIcon,
          ivRankingListLine, ivRankingListRightIcon, ivRankingListTitle, tvRankingListDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
