/*
 * Binds a recommended-goods flow item: a ConstraintLayout root with a like icon, a like-count text
 * and a name text. inflate optionally attaches the inflated root to a parent and passes it to
 * bind. bind resolves the three children by id in order and casts the root last. A missing child
 * raises a NullPointerException naming its id, and a root of the wrong class raises
 * ClassCastException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreRecommendGoodsTagFlowItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root, so getRoot returns it without a further
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLikeIcon;

  @NonNull
  public final AppCompatTextView tvGoodLikeCount;

  @NonNull
  public final AppCompatTextView tvGoodName;

  private RestaurantInstoreRecommendGoodsTagFlowItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLikeIcon,
      @NonNull AppCompatTextView tvGoodLikeCount, @NonNull AppCompatTextView tvGoodName) {
    this.rootView = rootView;
    this.ivLikeIcon = ivLikeIcon;
    this.tvGoodLikeCount = tvGoodLikeCount;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreRecommendGoodsTagFlowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with no parent, leaving the view for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInstoreRecommendGoodsTagFlowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater. bind
    // therefore always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.restaurant_instore_recommend_goods_tag_flow_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInstoreRecommendGoodsTagFlowItemLayoutBinding bind(
      @NonNull View rootView) {
    // Track the id being looked up so the error can name the missing view.
    int id;
    // Lookups run icon, like count, then name. The first null breaks out with id left on that
    // view.
    missingId: {
      id = R.id.iv_like_icon;
      AppCompatImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.tv_good_like_count;
      AppCompatTextView tvGoodLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast is the last check that can
      // fail.
      return new RestaurantInstoreRecommendGoodsTagFlowItemLayoutBinding((ConstraintLayout) rootView,
          ivLikeIcon, tvGoodLikeCount, tvGoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
