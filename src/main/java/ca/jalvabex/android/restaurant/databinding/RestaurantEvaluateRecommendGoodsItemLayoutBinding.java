/*
 * Binds the restaurant_evaluate_recommend_goods_item_layout resource to its ConstraintLayout root
 * and four child views: two image views and two text views. Callers either inflate through one of
 * the inflate overloads or pass an existing tree to bind. Both paths end in bind, which resolves
 * the four ids in a fixed order and constructs the binding only if all of them are found.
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

public final class RestaurantEvaluateRecommendGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain AppCompatImageView, unlike the photo field, which must be a GlideImageViewCompat; each
   * field's type is enforced when bind assigns the lookup result.
   */
  @NonNull
  public final AppCompatImageView ivRecommendGoodsLiked;

  @NonNull
  public final GlideImageViewCompat ivRecommendGoodsPhoto;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsLiked;

  @NonNull
  public final AppCompatTextView tvRecommendGoodsName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the non-null annotations
   * hold for all four fields.
   */
  private RestaurantEvaluateRecommendGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRecommendGoodsLiked,
      @NonNull GlideImageViewCompat ivRecommendGoodsPhoto,
      @NonNull AppCompatTextView tvRecommendGoodsLiked,
      @NonNull AppCompatTextView tvRecommendGoodsName) {
    this.rootView = rootView;
    this.ivRecommendGoodsLiked = ivRecommendGoodsLiked;
    this.ivRecommendGoodsPhoto = ivRecommendGoodsPhoto;
    this.tvRecommendGoodsLiked = tvRecommendGoodsLiked;
    this.tvRecommendGoodsName = tvRecommendGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateRecommendGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root's own layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateRecommendGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_evaluate_recommend_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateRecommendGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For a tree lacking only tv_recommend_goods_name, the first three lookups succeed, id ends
      // as R.id.tv_recommend_goods_name, and the exception names that id.
      id = R.id.iv_recommend_goods_liked;
      AppCompatImageView ivRecommendGoodsLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsLiked == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods_photo;
      GlideImageViewCompat ivRecommendGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_liked;
      AppCompatTextView tvRecommendGoodsLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsLiked == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_name;
      AppCompatTextView tvRecommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsName == null) {
        break missingId;
      }

      return new RestaurantEvaluateRecommendGoodsItemLayoutBinding((ConstraintLayout) rootView,
          ivRecommendGoodsLiked, ivRecommendGoodsPhoto, tvRecommendGoodsLiked,
          tvRecommendGoodsName);
    }
    // Only reached via break; the resource name, rather than the raw integer id, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
