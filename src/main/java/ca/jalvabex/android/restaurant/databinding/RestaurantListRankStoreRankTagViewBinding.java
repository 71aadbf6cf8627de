/*
 * Wraps the view tree inflated from restaurant_list_rank_store_rank_tag_view, exposing its
 * ConstraintLayout root and three children: an arrow image, an icon image and a rank text. The
 * inflate overloads create the tree and delegate to bind. bind resolves the children in order and
 * builds the binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id. Its ids and field types match RestaurantListRankTagViewBinding, and only
 * the layout differs.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListRankStoreRankTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRankArrow;

  @NonNull
  public final GlideImageViewCompat ivRankIcon;

  @NonNull
  public final AppCompatTextView tvRank;

  /**
   * Private so each instance comes from bind with all three views already resolved.
   */
  private RestaurantListRankStoreRankTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRankArrow, @NonNull GlideImageViewCompat ivRankIcon,
      @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.ivRankArrow = ivRankArrow;
    this.ivRankIcon = ivRankIcon;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRankStoreRankTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRankStoreRankTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_rank_store_rank_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRankStoreRankTagViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Example: if iv_rank_icon is missing, the arrow lookup succeeds, id is set to
    // R.id.iv_rank_icon, and the break skips the return, so the message names iv_rank_icon and
    // tv_rank is never checked.
    missingId: {
      id = R.id.iv_rank_arrow;
      AppCompatImageView ivRankArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRankArrow == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon;
      GlideImageViewCompat ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new RestaurantListRankStoreRankTagViewBinding((ConstraintLayout) rootView, ivRankArrow,
          ivRankIcon, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
