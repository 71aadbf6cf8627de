/*
 * Binds the dine-in group banner layout: a title, a subtitle, a divider, a RecyclerView, and a
 * more arrow with its label. inflate adds the layout's views into the parent passed in and binds
 * that parent, which getRoot then returns. bind resolves the six IDs in order and returns a
 * binding only when all exist; otherwise it throws with the first missing ID's name.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SearchResultDineInGroupBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView moreArrow;

  @NonNull
  public final AppCompatTextView moreTv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain View type, so whatever view class the layout uses for the divider binds without a cast
   * error.
   */
  @NonNull
  public final View vTitleDivider;

  private SearchResultDineInGroupBannerViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView moreArrow, @NonNull AppCompatTextView moreTv,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.moreArrow = moreArrow;
    this.moreTv = moreTv;
    this.rvList = rvList;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDineInGroupBannerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views to it; bind then finds them
    // by searching the parent.
    inflater.inflate(R.layout.search_result_dine_in_group_banner_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchResultDineInGroupBannerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each absent view breaks out with id left at its ID. For example, if rv_list is missing,
    // more_arrow and more_tv are found, the break leaves id at rv_list, and the subtitle, title
    // and divider lookups never run.
    missingId: {
      id = R.id.more_arrow;
      AppCompatImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.more_tv;
      AppCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // R.id.tv_title is also used by the school meals content binding. Lookup is scoped to
      // rootView, so which view is found depends only on what this root contains.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      return new SearchResultDineInGroupBannerViewLayoutBinding(rootView, moreArrow, moreTv, rvList,
          tvSubTitle, tvTitle, vTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
