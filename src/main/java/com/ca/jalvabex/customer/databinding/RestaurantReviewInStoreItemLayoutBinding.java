/*
 * Holds typed references to the nine views of the restaurant_review_in_store_item_layout layout
 * under a ConstraintLayout root, including a GlideImageViewCompat, a ScaleRatingBar and a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind resolves each view by ID in a fixed
 * order and builds the binding only when all nine are found; otherwise it throws a
 * NullPointerException naming the missing resource. The resulting object does not change and gives
 * access to every view in one inflated copy of the layout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantReviewInStoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llReviewPhoto;

  @NonNull
  public final ScaleRatingBar rbEvaluateScore;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View viewTopSpace;

  private RestaurantReviewInStoreItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivUserAvatar, @NonNull LinearLayoutCompat llReviewPhoto,
      @NonNull ScaleRatingBar rbEvaluateScore, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvUserName,
      @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llReviewPhoto = llReviewPhoto;
    this.rbEvaluateScore = rbEvaluateScore;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvScore = tvScore;
    this.tvUserName = tvUserName;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantReviewInStoreItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, leaving placement and layout params to whoever adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantReviewInStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.restaurant_review_in_store_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantReviewInStoreItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below, so no partially filled binding
    // can be built.
    missingId: {
      id = R.id.iv_user_avatar;
      GlideImageViewCompat ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_review_photo;
      LinearLayoutCompat llReviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llReviewPhoto == null) {
        break missingId;
      }

      id = R.id.rb_evaluate_score;
      // The generic lookup is cast to ScaleRatingBar here, so a view with this ID but a different
      // class throws ClassCastException instead of being reported as missing.
      ScaleRatingBar rbEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluateScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_top_space;
      // Declared as plain View, so a view of any class with this ID satisfies the lookup.
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all lookups have passed.
      return new RestaurantReviewInStoreItemLayoutBinding((ConstraintLayout) rootView, ivUserAvatar,
          llReviewPhoto, rbEvaluateScore, tvContent, tvDesc, tvLike, tvScore, tvUserName,
          viewTopSpace);
    }
    // id names the lookup that failed. For example, if only tv_like is missing, the first five
    // lookups succeed, tv_like is reported, and tv_score, tv_user_name and view_top_space are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
