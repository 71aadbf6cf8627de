/*
 * Binds the user info card layout, whose views a two-argument inflate adds straight into a given
 * parent, and that parent is kept as the root. bind looks up sixteen required views by id beneath
 * the root, in the fixed order of the fields. It creates the binding only when all sixteen are
 * found. Otherwise it throws with the resource name of the first missing one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineUserInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPersonalInfoLayout;

  @NonNull
  public final AppCompatImageView ivActivityArrow;

  @NonNull
  public final AppCompatImageView ivMineLanguageIcon;

  @NonNull
  public final AppCompatImageView ivMineMsgIcon;

  @NonNull
  public final AppCompatImageView ivMineSettingIcon;

  @NonNull
  public final AppCompatImageView ivPlusTag;

  @NonNull
  public final AppCompatImageView ivUserHonorTag;

  @NonNull
  public final GlideImageViewCompat ivUserPhotoFrame;

  @NonNull
  public final GlideImageViewCompat ivUserPhotoMine;

  @NonNull
  public final RelativeLayout rlMsgLayoutMine;

  @NonNull
  public final RelativeLayout rlSettingLanguageLayoutMine;

  @NonNull
  public final RelativeLayout rlSettingLayoutMine;

  @NonNull
  public final AppCompatTextView tvMineMsgRedPointCount;

  @NonNull
  public final AppCompatTextView tvMineUserInfo;

  @NonNull
  public final AppCompatTextView tvNicknameMine;

  @NonNull
  public final AppCompatTextView tvUserInfoRemind;

  /**
   * Private, so every instance comes from bind with all sixteen references non-null. The fields
   * are final and never reassigned.
   */
  private MineUserInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPersonalInfoLayout, @NonNull AppCompatImageView ivActivityArrow,
      @NonNull AppCompatImageView ivMineLanguageIcon, @NonNull AppCompatImageView ivMineMsgIcon,
      @NonNull AppCompatImageView ivMineSettingIcon, @NonNull AppCompatImageView ivPlusTag,
      @NonNull AppCompatImageView ivUserHonorTag,
      @NonNull GlideImageViewCompat ivUserPhotoFrame,
      @NonNull GlideImageViewCompat ivUserPhotoMine, @NonNull RelativeLayout rlMsgLayoutMine,
      @NonNull RelativeLayout rlSettingLanguageLayoutMine,
      @NonNull RelativeLayout rlSettingLayoutMine,
      @NonNull AppCompatTextView tvMineMsgRedPointCount,
      @NonNull AppCompatTextView tvMineUserInfo, @NonNull AppCompatTextView tvNicknameMine,
      @NonNull AppCompatTextView tvUserInfoRemind) {
    this.rootView = rootView;
    this.clPersonalInfoLayout = clPersonalInfoLayout;
    this.ivActivityArrow = ivActivityArrow;
    this.ivMineLanguageIcon = ivMineLanguageIcon;
    this.ivMineMsgIcon = ivMineMsgIcon;
    this.ivMineSettingIcon = ivMineSettingIcon;
    this.ivPlusTag = ivPlusTag;
    this.ivUserHonorTag = ivUserHonorTag;
    this.ivUserPhotoFrame = ivUserPhotoFrame;
    this.ivUserPhotoMine = ivUserPhotoMine;
    this.rlMsgLayoutMine = rlMsgLayoutMine;
    this.rlSettingLanguageLayoutMine = rlSettingLanguageLayoutMine;
    this.rlSettingLayoutMine = rlSettingLayoutMine;
    this.tvMineMsgRedPointCount = tvMineMsgRedPointCount;
    this.tvMineUserInfo = tvMineUserInfo;
    this.tvNicknameMine = tvNicknameMine;
    this.tvUserInfoRemind = tvUserInfoRemind;
  }

  /**
   * Returns the container the views live in, which for inflate is the caller's own parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the parameter name, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its returned view is ignored because the
    // lookups search parent.
    inflater.inflate(R.layout.mine_user_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineUserInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of the lookups decides which id is reported when several views are absent, because
    // the first failure ends the block.
    missingId: {
      id = R.id.cl_personal_info_layout;
      // findChildViewById searches the descendants of rootView and not rootView itself. A rootView
      // that is not a ViewGroup finds nothing, so the first id is reported.
      ConstraintLayout clPersonalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_activity_arrow;
      AppCompatImageView ivActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityArrow == null) {
        break missingId;
      }

      id = R.id.iv_mine_language_icon;
      AppCompatImageView ivMineLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineLanguageIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg_icon;
      AppCompatImageView ivMineMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMsgIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting_icon;
      AppCompatImageView ivMineSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus_tag;
      AppCompatImageView ivPlusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusTag == null) {
        break missingId;
      }

      id = R.id.iv_user_honor_tag;
      AppCompatImageView ivUserHonorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHonorTag == null) {
        break missingId;
      }

      // Both photo views use GlideImageViewCompat, while the other icons use AppCompatImageView. A
      // view of another type under one of these ids fails the assignment with ClassCastException
      // rather than reaching the null check.
      id = R.id.iv_user_photo_frame;
      GlideImageViewCompat ivUserPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhotoFrame == null) {
        break missingId;
      }

      id = R.id.iv_user_photo_mine;
      GlideImageViewCompat ivUserPhotoMine = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhotoMine == null) {
        break missingId;
      }

      // The three RelativeLayout containers are looked up like leaf views, and each must be
      // present for the binding to be built.
      id = R.id.rl_msg_layout_mine;
      RelativeLayout rlMsgLayoutMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgLayoutMine == null) {
        break missingId;
      }

      id = R.id.rl_setting_language_layout_mine;
      RelativeLayout rlSettingLanguageLayoutMine = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLanguageLayoutMine == null) {
        break missingId;
      }

      id = R.id.rl_setting_layout_mine;
      RelativeLayout rlSettingLayoutMine = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLayoutMine == null) {
        break missingId;
      }

      // For example, if the layout lacks only tv_mine_msg_red_point_count, the twelve earlier
      // lookups succeed. id is then left at R.id.tv_mine_msg_red_point_count for the message.
      id = R.id.tv_mine_msg_red_point_count;
      AppCompatTextView tvMineMsgRedPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsgRedPointCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_info;
      AppCompatTextView tvMineUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname_mine;
      AppCompatTextView tvNicknameMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMine == null) {
        break missingId;
      }

      id = R.id.tv_user_info_remind;
      AppCompatTextView tvUserInfoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoRemind == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. rootView is stored as given, with no cast.
      return new MineUserInfoCardLayoutBinding(rootView, clPersonalInfoLayout, ivActivityArrow,
          ivMineLanguageIcon, ivMineMsgIcon, ivMineSettingIcon, ivPlusTag, ivUserHonorTag,
          ivUserPhotoFrame, ivUserPhotoMine, rlMsgLayoutMine, rlSettingLanguageLayoutMine,
          rlSettingLayoutMine, tvMineMsgRedPointCount, tvMineUserInfo, tvNicknameMine,
          tvUserInfoRemind);
    }
    // getResourceName yields the package:id/name form, so the message names the exact view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
