/*
 * Binds the item_search_recommend_title_layout_new layout: a LinearLayout root, which is also
 * exposed as linTitle, plus an ImageView, a nested LinearLayout and two TextViews. The inflate
 * overloads build the tree and pass the root to bind, which resolves each child by id in field
 * order and throws naming the first one missing. Every field is final and set only through bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemSearchRecommendTitleLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchArrow;

  @NonNull
  public final LinearLayout linOpenState;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final TextView tvOpenState;

  @NonNull
  public final TextView tvSearchTitle;

  private ItemSearchRecommendTitleLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchArrow, @NonNull LinearLayout linOpenState,
      @NonNull LinearLayout linTitle, @NonNull TextView tvOpenState,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.ivSearchArrow = ivSearchArrow;
    this.linOpenState = linOpenState;
    this.linTitle = linTitle;
    this.tvOpenState = tvOpenState;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendTitleLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendTitleLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_recommend_title_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendTitleLayoutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.iv_search_arrow;
      ImageView ivSearchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchArrow == null) {
        break missingId;
      }

      id = R.id.lin_open_state;
      LinearLayout linOpenState = ViewBindings.findChildViewById(rootView, id);
      if (linOpenState == null) {
        break missingId;
      }

      // The root is taken by cast instead of findChildViewById, which searches the root's
      // descendants; this step sets no id, so it can never be the one reported, and a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout linTitle = (LinearLayout) rootView;

      id = R.id.tv_open_state;
      TextView tvOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenState == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new ItemSearchRecommendTitleLayoutNewBinding((LinearLayout) rootView, ivSearchArrow,
          linOpenState, linTitle, tvOpenState, tvSearchTitle);
    }
    // Reached only through a break; resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
