/*
 * Holds typed references to fifteen child views of the
 * restaurant_evaluate_normal_evaluate_item_layout resource plus its ConstraintLayout root, so
 * callers reach those views through fields instead of repeated id lookups. Both inflate overloads
 * turn the layout into a view tree and pass it to bind. bind looks up every required id beneath
 * the root in a fixed order and either builds the binding or throws on the first miss. All fields
 * are final and are set only by the private constructor, which only bind calls, so a binding never
 * changes after it is created.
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
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateGoodPhotosView;
import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateRecommendGoodsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantEvaluateNormalEvaluateItemLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and handed out only through getRoot, the one
   * method the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null because bind throws before construction if any of the
   * fifteen ids is absent.
   */
  @NonNull
  public final ConstraintLayout clEvaluateHelpful;

  @NonNull
  public final ConstraintLayout clEvaluateReplay;

  /**
   * Declared as LottieAnimationView, so the view found under iv_evaluate_helpful must be of that
   * class, or bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView ivEvaluateHelpful;

  @NonNull
  public final AppCompatImageView ivEvaluateReplayArrow;

  @NonNull
  public final GlideImageViewCompat ivEvaluateUserHead;

  @NonNull
  public final EnRestaurantEvaluateGoodPhotosView rvEvaluateGoodsPhoto;

  @NonNull
  public final EnRestaurantEvaluateRecommendGoodsView rvEvaluateRecommendGoods;

  @NonNull
  public final AppCompatTextView tvEvaluateDate;

  @NonNull
  public final AppCompatTextView tvEvaluateDesc;

  @NonNull
  public final AppCompatTextView tvEvaluateHelpful;

  @NonNull
  public final AppCompatTextView tvEvaluateReplayDesc;

  @NonNull
  public final AppCompatTextView tvEvaluateTranslation;

  @NonNull
  public final AppCompatTextView tvEvaluateUserName;

  @NonNull
  public final ScaleRatingBar vEvaluateScore;

  @NonNull
  public final MaterialTagFlowLayout vTagListFlow;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private RestaurantEvaluateNormalEvaluateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEvaluateHelpful, @NonNull ConstraintLayout clEvaluateReplay,
      @NonNull LottieAnimationView ivEvaluateHelpful,
      @NonNull AppCompatImageView ivEvaluateReplayArrow,
      @NonNull GlideImageViewCompat ivEvaluateUserHead,
      @NonNull EnRestaurantEvaluateGoodPhotosView rvEvaluateGoodsPhoto,
      @NonNull EnRestaurantEvaluateRecommendGoodsView rvEvaluateRecommendGoods,
      @NonNull AppCompatTextView tvEvaluateDate, @NonNull AppCompatTextView tvEvaluateDesc,
      @NonNull AppCompatTextView tvEvaluateHelpful, @NonNull AppCompatTextView tvEvaluateReplayDesc,
      @NonNull AppCompatTextView tvEvaluateTranslation,
      @NonNull AppCompatTextView tvEvaluateUserName, @NonNull ScaleRatingBar vEvaluateScore,
      @NonNull MaterialTagFlowLayout vTagListFlow) {
    this.rootView = rootView;
    this.clEvaluateHelpful = clEvaluateHelpful;
    this.clEvaluateReplay = clEvaluateReplay;
    this.ivEvaluateHelpful = ivEvaluateHelpful;
    this.ivEvaluateReplayArrow = ivEvaluateReplayArrow;
    this.ivEvaluateUserHead = ivEvaluateUserHead;
    this.rvEvaluateGoodsPhoto = rvEvaluateGoodsPhoto;
    this.rvEvaluateRecommendGoods = rvEvaluateRecommendGoods;
    this.tvEvaluateDate = tvEvaluateDate;
    this.tvEvaluateDesc = tvEvaluateDesc;
    this.tvEvaluateHelpful = tvEvaluateHelpful;
    this.tvEvaluateReplayDesc = tvEvaluateReplayDesc;
    this.tvEvaluateTranslation = tvEvaluateTranslation;
    this.tvEvaluateUserName = tvEvaluateUserName;
    this.vEvaluateScore = vEvaluateScore;
    this.vTagListFlow = vTagListFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes produce
   * no layout params, and the caller must add the root to a container itself.
   */
  @NonNull
  public static RestaurantEvaluateNormalEvaluateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantEvaluateNormalEvaluateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it; attachment is
    // always false here and is done by hand below, so the inflated root itself, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.restaurant_evaluate_normal_evaluate_item_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantEvaluateNormalEvaluateItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is reported
      // even when several are absent; id is reassigned before each lookup so that it names the
      // view just searched.
      id = R.id.cl_evaluate_helpful;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type on assignment, so a view with the right id but another class throws
      // ClassCastException rather than breaking out.
      ConstraintLayout clEvaluateHelpful = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluateHelpful == null) {
        break missingId;
      }

      id = R.id.cl_evaluate_replay;
      ConstraintLayout clEvaluateReplay = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluateReplay == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_helpful;
      LottieAnimationView ivEvaluateHelpful = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateHelpful == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_replay_arrow;
      AppCompatImageView ivEvaluateReplayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateReplayArrow == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_user_head;
      GlideImageViewCompat ivEvaluateUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateUserHead == null) {
        break missingId;
      }

      id = R.id.rv_evaluate_goods_photo;
      EnRestaurantEvaluateGoodPhotosView rvEvaluateGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.rv_evaluate_recommend_goods;
      EnRestaurantEvaluateRecommendGoodsView rvEvaluateRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateRecommendGoods == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_date;
      AppCompatTextView tvEvaluateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateDate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_desc;
      AppCompatTextView tvEvaluateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateDesc == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_helpful;
      AppCompatTextView tvEvaluateHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateHelpful == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_replay_desc;
      AppCompatTextView tvEvaluateReplayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateReplayDesc == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_translation;
      AppCompatTextView tvEvaluateTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTranslation == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_user_name;
      AppCompatTextView tvEvaluateUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateUserName == null) {
        break missingId;
      }

      id = R.id.v_evaluate_score;
      ScaleRatingBar vEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluateScore == null) {
        break missingId;
      }

      id = R.id.v_tag_list_flow;
      MaterialTagFlowLayout vTagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (vTagListFlow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to ConstraintLayout, so
      // a tree whose top view is another class fails here.
      return new RestaurantEvaluateNormalEvaluateItemLayoutBinding((ConstraintLayout) rootView,
          clEvaluateHelpful, clEvaluateReplay, ivEvaluateHelpful, ivEvaluateReplayArrow,
          ivEvaluateUserHead, rvEvaluateGoodsPhoto, rvEvaluateRecommendGoods, tvEvaluateDate,
          tvEvaluateDesc, tvEvaluateHelpful, tvEvaluateReplayDesc, tvEvaluateTranslation,
          tvEvaluateUserName, vEvaluateScore, vTagListFlow);
    }
    // Runs only after a break, with id still holding the missing view's id; getResourceName turns
    // it into a name of the form package:id/entry, so a tree lacking only tv_evaluate_date ends
    // the message with id/tv_evaluate_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
