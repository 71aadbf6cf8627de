/*
 * Binds the activity_evaluate_success_layout layout, whose root is a NestedScrollView, and exposes
 * sixteen child views as public final fields. inflate creates the tree and passes it to bind,
 * which finds each child by ID in a fixed order. bind builds the binding only when all sixteen are
 * present; otherwise it throws with the resource name of the first missing ID. The fields never
 * change after construction, so a binding stays tied to the views of one inflated tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.android.evaluate.view.card.EvaluateRefundTipsCardView;
import com.ca.jalvabex.android.evaluate.view.card.EvaluateSuccessRewardPointCardView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityEvaluateSuccessLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object bind receives, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EvaluateSuccessRewardPointCardView cvRewardPoint;

  @NonNull
  public final FrameLayout delivererContainerLayout;

  @NonNull
  public final LinearLayout llEvaluateLayout;

  @NonNull
  public final LinearLayout llNotEvaluate;

  @NonNull
  public final LinearLayoutCompat llPageContent;

  @NonNull
  public final ScaleRatingBar rbEvaluateScore;

  @NonNull
  public final EvaluateRefundTipsCardView refundTipCardView;

  @NonNull
  public final ConstraintLayout rlTitleLayout;

  @NonNull
  public final RecyclerView rvEvaluateList;

  /**
   * Holds an AppCompatImageView, not a text view; bind finds it under R.id.tv_back.
   */
  @NonNull
  public final AppCompatImageView tvBack;

  /**
   * The text fields use the AppCompatTextView class from the imported com.jalvabex widgets
   * package, not the androidx class of the same name.
   */
  @NonNull
  public final AppCompatTextView tvEvaluateContent;

  @NonNull
  public final AppCompatTextView tvEvaluateTitle;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSeeEvaluate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no argument is
   * null. The parameter order matches the field order.
   */
  private ActivityEvaluateSuccessLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EvaluateSuccessRewardPointCardView cvRewardPoint,
      @NonNull FrameLayout delivererContainerLayout, @NonNull LinearLayout llEvaluateLayout,
      @NonNull LinearLayout llNotEvaluate, @NonNull LinearLayoutCompat llPageContent,
      @NonNull ScaleRatingBar rbEvaluateScore,
      @NonNull EvaluateRefundTipsCardView refundTipCardView,
      @NonNull ConstraintLayout rlTitleLayout, @NonNull RecyclerView rvEvaluateList,
      @NonNull AppCompatImageView tvBack, @NonNull AppCompatTextView tvEvaluateContent,
      @NonNull AppCompatTextView tvEvaluateTitle, @NonNull AppCompatTextView tvFinish,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvSeeEvaluate,
      @NonNull AppCompatTextView tvTitle) {
    // Each field is assigned once here and is final, so callers can keep the references but need a
    // new binding for a newly inflated tree.
    this.rootView = rootView;
    this.cvRewardPoint = cvRewardPoint;
    this.delivererContainerLayout = delivererContainerLayout;
    this.llEvaluateLayout = llEvaluateLayout;
    this.llNotEvaluate = llNotEvaluate;
    this.llPageContent = llPageContent;
    this.rbEvaluateScore = rbEvaluateScore;
    this.refundTipCardView = refundTipCardView;
    this.rlTitleLayout = rlTitleLayout;
    this.rvEvaluateList = rvEvaluateList;
    this.tvBack = tvBack;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvFinish = tvFinish;
    this.tvMore = tvMore;
    this.tvSeeEvaluate = tvSeeEvaluate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not applied, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for the root from parent
    // while still returning the root itself. The manual addView then needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluate_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateSuccessLayoutBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. If cv_reward_point exists
      // but deliverer_container_layout does not, the remaining fourteen lookups are skipped and
      // the error names deliverer_container_layout.
      id = R.id.cv_reward_point;
      EvaluateSuccessRewardPointCardView cvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvRewardPoint == null) {
        break missingId;
      }

      id = R.id.deliverer_container_layout;
      FrameLayout delivererContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (delivererContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_evaluate_layout;
      LinearLayout llEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_evaluate;
      LinearLayout llNotEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llNotEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_page_content;
      LinearLayoutCompat llPageContent = ViewBindings.findChildViewById(rootView, id);
      if (llPageContent == null) {
        break missingId;
      }

      id = R.id.rb_evaluate_score;
      ScaleRatingBar rbEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluateScore == null) {
        break missingId;
      }

      id = R.id.refund_tip_card_view;
      EvaluateRefundTipsCardView refundTipCardView = ViewBindings.findChildViewById(rootView, id);
      if (refundTipCardView == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      ConstraintLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_evaluate_list;
      RecyclerView rvEvaluateList = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // If the view under tv_back is of another type, the implicit cast from the generic lookup
      // throws ClassCastException rather than taking the missing-ID path.
      AppCompatImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      AppCompatTextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      AppCompatTextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      AppCompatTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_see_evaluate;
      AppCompatTextView tvSeeEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeEvaluate == null) {
        break missingId;
      }

      // tv_title is the last lookup; getting past it means every required view exists.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new ActivityEvaluateSuccessLayoutBinding((NestedScrollView) rootView, cvRewardPoint,
          delivererContainerLayout, llEvaluateLayout, llNotEvaluate, llPageContent, rbEvaluateScore,
          refundTipCardView, rlTitleLayout, rvEvaluateList, tvBack, tvEvaluateContent,
          tvEvaluateTitle, tvFinish, tvMore, tvSeeEvaluate, tvTitle);
    }
    // Converts the numeric ID into its resource name for the message. The exception is a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
