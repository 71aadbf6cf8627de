/*
 * Binds publish_evaluate_goods_like_item, a RelativeLayout root holding twelve required child
 * views. These are a goods image, a goods name, and paired like and unlike images, containers and
 * Lottie animation views. inflate inflates detached and hands the root to bind. bind resolves the
 * twelve children one after another in a fixed order and stops at the first missing ID. Only a
 * fully resolved set reaches the constructor, so no public field is ever null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class PublishEvaluateGoodsLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView ivGoodsImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final LinearLayout llGoodsEvaluate;

  @NonNull
  public final LinearLayout llGoodsLayout;

  @NonNull
  public final RelativeLayout llLike;

  @NonNull
  public final RelativeLayout llUnlike;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieUnlike;

  @NonNull
  public final RelativeLayout rlLayoutLike;

  @NonNull
  public final RelativeLayout rlLayoutUnlike;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private, so bind is the only way to obtain an instance. Each argument is stored unchanged in
   * the field of the same name.
   */
  private PublishEvaluateGoodsLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView ivGoodsImg, @NonNull ImageView ivLike, @NonNull ImageView ivUnlike,
      @NonNull LinearLayout llGoodsEvaluate, @NonNull LinearLayout llGoodsLayout,
      @NonNull RelativeLayout llLike, @NonNull RelativeLayout llUnlike,
      @NonNull LottieAnimationView lottieLike, @NonNull LottieAnimationView lottieUnlike,
      @NonNull RelativeLayout rlLayoutLike, @NonNull RelativeLayout rlLayoutUnlike,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.llGoodsEvaluate = llGoodsEvaluate;
    this.llGoodsLayout = llGoodsLayout;
    this.llLike = llLike;
    this.llUnlike = llUnlike;
    this.lottieLike = lottieLike;
    this.lottieUnlike = lottieUnlike;
    this.rlLayoutLike = rlLayoutLike;
    this.rlLayoutUnlike = rlLayoutUnlike;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateGoodsLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateGoodsLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only supplies layout parameters. attachToParent true
    // adds the root afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.publish_evaluate_goods_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateGoodsLikeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its ID into id before searching, and a null result breaks straight
    // to the throw. For example, if iv_goods_img and iv_like are found but iv_unlike is not, id
    // still equals R.id.iv_unlike. The exception then names iv_unlike, and the nine later lookups
    // are skipped.
    missingId: {
      id = R.id.iv_goods_img;
      GlideImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.ll_goods_evaluate;
      LinearLayout llGoodsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_goods_layout;
      LinearLayout llGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsLayout == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // findChildViewById returns a generic type, so the declared variable type decides the cast.
      // The views with IDs ll_like and ll_unlike must be RelativeLayouts in the layout, or
      // assignment throws ClassCastException rather than the missing-view message.
      RelativeLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_unlike;
      RelativeLayout llUnlike = ViewBindings.findChildViewById(rootView, id);
      if (llUnlike == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      // Both animation views must be LottieAnimationView instances for the same reason. A view of
      // another type fails at assignment, not at the null check.
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.lottie_unlike;
      LottieAnimationView lottieUnlike = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlike == null) {
        break missingId;
      }

      id = R.id.rl_layout_like;
      RelativeLayout rlLayoutLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLike == null) {
        break missingId;
      }

      id = R.id.rl_layout_unlike;
      RelativeLayout rlLayoutUnlike = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutUnlike == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Several arguments share a type: two ImageViews, two LinearLayouts, four RelativeLayouts
      // and two LottieAnimationViews. Swapping same-typed arguments would still compile but bind
      // the wrong views, so this order must match the constructor's parameter order.
      return new PublishEvaluateGoodsLikeItemBinding((RelativeLayout) rootView, ivGoodsImg, ivLike,
          ivUnlike, llGoodsEvaluate, llGoodsLayout, llLike, llUnlike, lottieLike, lottieUnlike,
          rlLayoutLike, rlLayoutUnlike, tvGoodsName);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
