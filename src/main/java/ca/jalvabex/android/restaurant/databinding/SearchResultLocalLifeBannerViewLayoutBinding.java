/*
 * Binds the banner header and list section: the layout's title, subtitle, divider, more text with
 * arrow, and a RecyclerView are inflated straight into a parent the caller supplies, and that
 * parent becomes the root. inflate adds the children and calls bind on the parent. bind can also
 * be used alone on a view that already holds them, and it throws a NullPointerException naming the
 * first missing ID.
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

public final class SearchResultLocalLifeBannerViewLayoutBinding implements ViewBinding {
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

  @NonNull
  public final View vTitleDivider;

  /**
   * rootView here is the parent passed to inflate or bind, not a view this class created.
   */
  private SearchResultLocalLifeBannerViewLayoutBinding(@NonNull View rootView,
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
  public static SearchResultLocalLifeBannerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is added into it and it becomes the root; a null
    // parent is rejected here with a short message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the layout's views to it; the returned view is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.search_result_local_life_banner_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchResultLocalLifeBannerViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it holds the ID of the first absent child;
    // all six children must exist.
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

      return new SearchResultLocalLifeBannerViewLayoutBinding(rootView, moreArrow, moreTv, rvList,
          tvSubTitle, tvTitle, vTitleDivider);
    }
    // The resource name of the missing ID is looked up only on failure, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
