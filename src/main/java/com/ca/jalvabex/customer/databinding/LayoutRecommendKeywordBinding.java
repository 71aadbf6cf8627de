/*
 * Binds the recommended keyword layout to typed fields: a ConstraintLayout containing a tag flow
 * layout, a refresh image, a title text and a nested ConstraintLayout. Callers either inflate the
 * layout, which then calls bind on the new root, or bind an existing tree. bind resolves the four
 * children in order and throws on the first missing one, so a returned instance never holds a null
 * field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutRecommendKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTagFlowLayout recommendKeywordTag;

  @NonNull
  public final ImageView searchRecommendRefreshIv;

  @NonNull
  public final AppCompatTextView searchRecommendTitleSearch;

  /**
   * Kept separate from the root even though both are ConstraintLayouts; bind finds it by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout searchRefreshCl;

  private LayoutRecommendKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTagFlowLayout recommendKeywordTag,
      @NonNull ImageView searchRecommendRefreshIv,
      @NonNull AppCompatTextView searchRecommendTitleSearch,
      @NonNull ConstraintLayout searchRefreshCl) {
    this.rootView = rootView;
    this.recommendKeywordTag = recommendKeywordTag;
    this.searchRecommendRefreshIv = searchRecommendRefreshIv;
    this.searchRecommendTitleSearch = searchRecommendTitleSearch;
    this.searchRefreshCl = searchRefreshCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root because attachment is off. The optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recommend_keyword_tag;
      // The order of these lookups decides which id is reported when several views are missing:
      // recommend_keyword_tag is checked first and search_refresh_cl last. Each result is cast to
      // its variable's type, so a view with this id but an unrelated class fails with
      // ClassCastException rather than the missing-view error.
      MaterialTagFlowLayout recommendKeywordTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendKeywordTag == null) {
        break missingId;
      }

      id = R.id.search_recommend_refresh_iv;
      ImageView searchRecommendRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendRefreshIv == null) {
        break missingId;
      }

      id = R.id.search_recommend_title_search;
      AppCompatTextView searchRecommendTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendTitleSearch == null) {
        break missingId;
      }

      id = R.id.search_refresh_cl;
      ConstraintLayout searchRefreshCl = ViewBindings.findChildViewById(rootView, id);
      if (searchRefreshCl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutRecommendKeywordBinding((ConstraintLayout) rootView, recommendKeywordTag,
          searchRecommendRefreshIv, searchRecommendTitleSearch, searchRefreshCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
