/*
 * Binds the review bottom info card: inflate appends the layout's views to a caller-supplied
 * parent and binds that parent, so the parent is the root returned by getRoot. bind must find
 * twelve views by ID (a Barrier, a LottieAnimationView, an image view, seven text views and two
 * ConstraintLayout containers) and only then builds the holder whose public fields callers use to
 * fill in the card. If any one is absent, binding fails with a NullPointerException naming the
 * first missing ID.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantEvaluateBottomInfoCardLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the parent passed to inflate or the view passed to bind,
   * not a fixed layout type.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a ConstraintLayout positioning helper that is not drawn, yet it is still required
   * here like every other bound view.
   */
  @NonNull
  public final Barrier brEvaluateTranslate;

  @NonNull
  public final LottieAnimationView ivEvaluateLike;

  @NonNull
  public final AppCompatImageView ivEvaluateRecommendArrow;

  @NonNull
  public final AppCompatTextView tvEvaluateNumber;

  @NonNull
  public final AppCompatTextView tvEvaluateRecommend;

  @NonNull
  public final AppCompatTextView tvEvaluateRecommendGoodsInfo;

  @NonNull
  public final AppCompatTextView tvEvaluateRestaurantReplay;

  @NonNull
  public final AppCompatTextView tvEvaluateTranslate;

  @NonNull
  public final AppCompatTextView tvEvaluateUnfold;

  @NonNull
  public final AppCompatTextView tvEvaluateUse;

  @NonNull
  public final ConstraintLayout vEvaluateLike;

  @NonNull
  public final ConstraintLayout vEvaluateRecommondGoodsInfo;

  /**
   * Takes every view already resolved; only bind calls it, so an instance never holds a partially
   * bound layout.
   */
  private RestaurantEvaluateBottomInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull Barrier brEvaluateTranslate, @NonNull LottieAnimationView ivEvaluateLike,
      @NonNull AppCompatImageView ivEvaluateRecommendArrow,
      @NonNull AppCompatTextView tvEvaluateNumber,
      @NonNull AppCompatTextView tvEvaluateRecommend,
      @NonNull AppCompatTextView tvEvaluateRecommendGoodsInfo,
      @NonNull AppCompatTextView tvEvaluateRestaurantReplay,
      @NonNull AppCompatTextView tvEvaluateTranslate,
      @NonNull AppCompatTextView tvEvaluateUnfold, @NonNull AppCompatTextView tvEvaluateUse,
      @NonNull ConstraintLayout vEvaluateLike,
      @NonNull ConstraintLayout vEvaluateRecommondGoodsInfo) {
    this.rootView = rootView;
    this.brEvaluateTranslate = brEvaluateTranslate;
    this.ivEvaluateLike = ivEvaluateLike;
    this.ivEvaluateRecommendArrow = ivEvaluateRecommendArrow;
    this.tvEvaluateNumber = tvEvaluateNumber;
    this.tvEvaluateRecommend = tvEvaluateRecommend;
    this.tvEvaluateRecommendGoodsInfo = tvEvaluateRecommendGoodsInfo;
    this.tvEvaluateRestaurantReplay = tvEvaluateRestaurantReplay;
    this.tvEvaluateTranslate = tvEvaluateTranslate;
    this.tvEvaluateUnfold = tvEvaluateUnfold;
    this.tvEvaluateUse = tvEvaluateUse;
    this.vEvaluateLike = vEvaluateLike;
    this.vEvaluateRecommondGoodsInfo = vEvaluateRecommondGoodsInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateBottomInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the card's views are attached into it and
    // it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches, so the card's views are appended as
    // children of parent.
    inflater.inflate(R.layout.restaurant_evaluate_bottom_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantEvaluateBottomInfoCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in field order and each sets id first; breaking out on the first null
    // leaves id pointing at that view, and the remaining lookups never run.
    missingId: {
      id = R.id.br_evaluate_translate;
      Barrier brEvaluateTranslate = ViewBindings.findChildViewById(rootView, id);
      if (brEvaluateTranslate == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_like;
      LottieAnimationView ivEvaluateLike = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateLike == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_recommend_arrow;
      AppCompatImageView ivEvaluateRecommendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateRecommendArrow == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_number;
      AppCompatTextView tvEvaluateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateNumber == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_recommend;
      AppCompatTextView tvEvaluateRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateRecommend == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_recommend_goods_info;
      AppCompatTextView tvEvaluateRecommendGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateRecommendGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_restaurant_replay;
      AppCompatTextView tvEvaluateRestaurantReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateRestaurantReplay == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_translate;
      AppCompatTextView tvEvaluateTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTranslate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_unfold;
      AppCompatTextView tvEvaluateUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateUnfold == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_use;
      AppCompatTextView tvEvaluateUse = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateUse == null) {
        break missingId;
      }

      // This view and the next are taken as ConstraintLayout; if the layout declares another view
      // type under that ID, the assignment throws ClassCastException.
      id = R.id.v_evaluate_like;
      ConstraintLayout vEvaluateLike = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluateLike == null) {
        break missingId;
      }

      id = R.id.v_evaluate_recommond_goods_info;
      ConstraintLayout vEvaluateRecommondGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluateRecommondGoodsInfo == null) {
        break missingId;
      }

      // All twelve references are non-null at this point, matching the @NonNull fields.
      return new RestaurantEvaluateBottomInfoCardLayoutBinding(rootView, brEvaluateTranslate,
          ivEvaluateLike, ivEvaluateRecommendArrow, tvEvaluateNumber, tvEvaluateRecommend,
          tvEvaluateRecommendGoodsInfo, tvEvaluateRestaurantReplay, tvEvaluateTranslate,
          tvEvaluateUnfold, tvEvaluateUse, vEvaluateLike, vEvaluateRecommondGoodsInfo);
    }
    // For example, if tv_evaluate_use is absent after the first nine lookups succeed, id is
    // R.id.tv_evaluate_use and the message ends with :id/tv_evaluate_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
