/*
 * Binds a restaurant list card whose layout is inflated directly into a container supplied by the
 * caller, and that container becomes the root. inflate attaches the layout to parent and runs bind
 * on parent. bind resolves twenty children by id, from status and tag rows through the text views
 * to a recommended-goods view and two ViewStubs, and calls the private constructor only after all
 * of them are found. The first missing id, in the alphabetical order of the lookups, ends binding
 * with a NullPointerException that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view.EnRestaurantsListRecommendGoodsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnRestaurantNormalViewLayoutBinding implements ViewBinding {
  /**
   * The container given to bind; after inflate this is the caller's parent, so getRoot returns a
   * view that this class did not create.
   */
  private final View rootView;

  public final ConstraintLayout clRestaurantStatusView;

  public final ConstraintLayout clTagFlowView;

  public final ConstraintLayout clTopPhotoView;

  public final FrameLayout flMediaContainer;

  public final AppCompatImageView ivRestaurantFeedback;

  public final AppCompatImageView ivRestaurantStatusIcon;

  public final AppCompatImageView ivScore;

  public final LinearLayoutCompat llRestaurantInfoView;

  public final AppCompatImageView tagArrowIv;

  public final MaterialTagFlowLayout tagFlowLayout;

  public final AppCompatTextView tvDiscountInfo;

  public final AppCompatTextView tvFeedbackUnlikeReason;

  public final AppCompatTextView tvLabelInfo;

  public final AppCompatTextView tvPromotion;

  public final AppCompatTextView tvRestaurantName;

  public final AppCompatTextView tvRestaurantStatusInfo;

  public final AppCompatTextView tvScore;

  /**
   * If the view with this id has a different type, the assignment in bind throws
   * ClassCastException rather than reporting the id as missing.
   */
  public final EnRestaurantsListRecommendGoodsView vRecommendGoodsView;

  /**
   * Refers to the stub itself; ViewStub.inflate removes the stub from the hierarchy, so inflated
   * content must be reached through the view that call returns, not through this field.
   */
  public final ViewStub vsImgView;

  /**
   * Same rule as vsImgView: once inflated, this field still points at the detached stub.
   */
  public final ViewStub vsVideoView;

  /**
   * Called only from bind with non-null views, passed in the same order as the fields are
   * declared.
   */
  private EnRestaurantNormalViewLayoutBinding(View rootView,
      ConstraintLayout clRestaurantStatusView, ConstraintLayout clTagFlowView,
      ConstraintLayout clTopPhotoView, FrameLayout flMediaContainer,
      AppCompatImageView ivRestaurantFeedback, AppCompatImageView ivRestaurantStatusIcon,
      AppCompatImageView ivScore, LinearLayoutCompat llRestaurantInfoView,
      AppCompatImageView tagArrowIv, MaterialTagFlowLayout tagFlowLayout,
      AppCompatTextView tvDiscountInfo, AppCompatTextView tvFeedbackUnlikeReason,
      AppCompatTextView tvLabelInfo, AppCompatTextView tvPromotion,
      AppCompatTextView tvRestaurantName, AppCompatTextView tvRestaurantStatusInfo,
      AppCompatTextView tvScore, EnRestaurantsListRecommendGoodsView vRecommendGoodsView,
      ViewStub vsImgView, ViewStub vsVideoView) {
    this.rootView = rootView;
    this.clRestaurantStatusView = clRestaurantStatusView;
    this.clTagFlowView = clTagFlowView;
    this.clTopPhotoView = clTopPhotoView;
    this.flMediaContainer = flMediaContainer;
    this.ivRestaurantFeedback = ivRestaurantFeedback;
    this.ivRestaurantStatusIcon = ivRestaurantStatusIcon;
    this.ivScore = ivScore;
    this.llRestaurantInfoView = llRestaurantInfoView;
    this.tagArrowIv = tagArrowIv;
    this.tagFlowLayout = tagFlowLayout;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvFeedbackUnlikeReason = tvFeedbackUnlikeReason;
    this.tvLabelInfo = tvLabelInfo;
    this.tvPromotion = tvPromotion;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantStatusInfo = tvRestaurantStatusInfo;
    this.tvScore = tvScore;
    this.vRecommendGoodsView = vRecommendGoodsView;
    this.vsImgView = vsImgView;
    this.vsVideoView = vsVideoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EnRestaurantNormalViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked first because the two-argument inflate attaches only to a non-null parent, and bind
    // then searches that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views under parent; the returned view is dropped because the binding
    // is rooted at parent.
    inflater.inflate(R.layout.en_restaurant_normal_view_layout, parent);
    return bind(parent);
  }

  public static EnRestaurantNormalViewLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.cl_restaurant_status_view;
      // findChildViewById looks among rootView's descendants and returns null for an absent id,
      // which leads to the labeled break.
      ConstraintLayout clRestaurantStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantStatusView == null) {
        break missingId;
      }

      id = R.id.cl_tag_flow_view;
      ConstraintLayout clTagFlowView = ViewBindings.findChildViewById(rootView, id);
      if (clTagFlowView == null) {
        break missingId;
      }

      id = R.id.cl_top_photo_view;
      ConstraintLayout clTopPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (clTopPhotoView == null) {
        break missingId;
      }

      id = R.id.fl_media_container;
      FrameLayout flMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMediaContainer == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_feedback;
      AppCompatImageView ivRestaurantFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantFeedback == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_status_icon;
      AppCompatImageView ivRestaurantStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_score;
      AppCompatImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_info_view;
      LinearLayoutCompat llRestaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantInfoView == null) {
        break missingId;
      }

      id = R.id.tag_arrow_iv;
      AppCompatImageView tagArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowIv == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      MaterialTagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      AppCompatTextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback_unlike_reason;
      AppCompatTextView tvFeedbackUnlikeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackUnlikeReason == null) {
        break missingId;
      }

      id = R.id.tv_label_info;
      AppCompatTextView tvLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInfo == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      AppCompatTextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_status_info;
      AppCompatTextView tvRestaurantStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.v_recommend_goods_view;
      EnRestaurantsListRecommendGoodsView vRecommendGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendGoodsView == null) {
        break missingId;
      }

      id = R.id.vs_img_view;
      // A ViewStub is found here only while it is still uninflated, because inflating it takes it
      // out of the hierarchy.
      ViewStub vsImgView = ViewBindings.findChildViewById(rootView, id);
      if (vsImgView == null) {
        break missingId;
      }

      id = R.id.vs_video_view;
      ViewStub vsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; rootView is stored uncast, so any container
      // type can serve as the root.
      return new EnRestaurantNormalViewLayoutBinding(rootView, clRestaurantStatusView, clTagFlowView,
          clTopPhotoView, flMediaContainer, ivRestaurantFeedback, ivRestaurantStatusIcon, ivScore,
          llRestaurantInfoView, tagArrowIv, tagFlowLayout, tvDiscountInfo, tvFeedbackUnlikeReason,
          tvLabelInfo, tvPromotion, tvRestaurantName, tvRestaurantStatusInfo, tvScore,
          vRecommendGoodsView, vsImgView, vsVideoView);
    }
    // Example: if every lookup up to tv_score succeeds but v_recommend_goods_view is absent, id is
    // R.id.v_recommend_goods_view and the exception message ends with that name in
    // package:id/v_recommend_goods_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
