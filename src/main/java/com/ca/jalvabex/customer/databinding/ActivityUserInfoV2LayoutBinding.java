/*
 * Inflates the activity_user_info_v2_layout resource and keeps typed references to twenty-one of
 * its descendant views plus the LinearLayout root. Both inflate overloads lead into bind, which
 * looks each view up by ID in a fixed order and passes them all to the private constructor. So an
 * instance exists only once every lookup has succeeded. If any lookup fails, bind throws with the
 * missing view's resource name instead of returning a partial object. Instances hold no other
 * state, and each field is final and set once.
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
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

/**
 * Every public field is final and non-null because the private constructor is reached only from
 * bind, after all twenty-one lookups have returned a view.
 */
public final class ActivityUserInfoV2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final GlideImageView ivAuthenticationUserInfo;

  @NonNull
  public final GlideImageView ivAvatarUserInfo;

  @NonNull
  public final ImageView ivBirthdayArrow;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivMobileArrowUserInfo;

  @NonNull
  public final LinearLayout llAuthenticationUserInfo;

  @NonNull
  public final LinearLayout llBirthdayUserInfo;

  @NonNull
  public final LinearLayout llEmailUserInfo;

  @NonNull
  public final LinearLayout llMobileUserInfo;

  @NonNull
  public final LinearLayout llNickUserInfo;

  @NonNull
  public final LinearLayout llPasswordUserInfo;

  @NonNull
  public final LinearLayout llWxUserInfo;

  @NonNull
  public final TextView loginTypeIcon;

  @NonNull
  public final RelativeLayout rlUserAvatar;

  @NonNull
  public final TextView tvAuthenticationUserInfo;

  @NonNull
  public final TextView tvBirthdayUserInfo;

  @NonNull
  public final TextView tvEmailUserInfo;

  @NonNull
  public final TextView tvMobileUserInfo;

  @NonNull
  public final TextView tvNicknameUserInfo;

  @NonNull
  public final TextView tvPasswordUserInfo;

  /**
   * Stores the views it is given without checking them; the null checks have already happened in
   * bind, the only caller.
   */
  private ActivityUserInfoV2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull GlideImageView ivAuthenticationUserInfo,
      @NonNull GlideImageView ivAvatarUserInfo, @NonNull ImageView ivBirthdayArrow,
      @NonNull ImageView ivEditAvatar, @NonNull ImageView ivMobileArrowUserInfo,
      @NonNull LinearLayout llAuthenticationUserInfo, @NonNull LinearLayout llBirthdayUserInfo,
      @NonNull LinearLayout llEmailUserInfo, @NonNull LinearLayout llMobileUserInfo,
      @NonNull LinearLayout llNickUserInfo, @NonNull LinearLayout llPasswordUserInfo,
      @NonNull LinearLayout llWxUserInfo, @NonNull TextView loginTypeIcon,
      @NonNull RelativeLayout rlUserAvatar, @NonNull TextView tvAuthenticationUserInfo,
      @NonNull TextView tvBirthdayUserInfo, @NonNull TextView tvEmailUserInfo,
      @NonNull TextView tvMobileUserInfo, @NonNull TextView tvNicknameUserInfo,
      @NonNull TextView tvPasswordUserInfo) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.ivAuthenticationUserInfo = ivAuthenticationUserInfo;
    this.ivAvatarUserInfo = ivAvatarUserInfo;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivEditAvatar = ivEditAvatar;
    this.ivMobileArrowUserInfo = ivMobileArrowUserInfo;
    this.llAuthenticationUserInfo = llAuthenticationUserInfo;
    this.llBirthdayUserInfo = llBirthdayUserInfo;
    this.llEmailUserInfo = llEmailUserInfo;
    this.llMobileUserInfo = llMobileUserInfo;
    this.llNickUserInfo = llNickUserInfo;
    this.llPasswordUserInfo = llPasswordUserInfo;
    this.llWxUserInfo = llWxUserInfo;
    this.loginTypeIcon = loginTypeIcon;
    this.rlUserAvatar = rlUserAvatar;
    this.tvAuthenticationUserInfo = tvAuthenticationUserInfo;
    this.tvBirthdayUserInfo = tvBirthdayUserInfo;
    this.tvEmailUserInfo = tvEmailUserInfo;
    this.tvMobileUserInfo = tvMobileUserInfo;
    this.tvNicknameUserInfo = tvNicknameUserInfo;
    this.tvPasswordUserInfo = tvPasswordUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container type to build layout parameters from, so
    // the root's layout_ attributes in the XML are dropped and the view is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type.
    // attachToRoot stays false because a true value would make inflate return the parent rather
    // than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_info_v2_layout, parent, false);
    // Attachment is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoV2LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Leaving this block through break skips the return and falls through to the throw below;
    // reaching the end of the block returns a complete binding.
    missingId: {
      // Setting id before each lookup is what lets the final id name the failing view. Because the
      // lookups run in this order, if both cus_title and tv_nickname_user_info are absent only
      // cus_title is reported.
      id = R.id.cus_title;
      // findChildViewById is generic, so the assignment casts its result. A view carrying this ID
      // but of another class fails here with ClassCastException, not with the missing-view error.
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.iv_authentication_user_info;
      GlideImageView ivAuthenticationUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthenticationUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_user_info;
      GlideImageView ivAvatarUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_edit_avatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mobile_arrow_user_info;
      ImageView ivMobileArrowUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileArrowUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_authentication_user_info;
      LinearLayout llAuthenticationUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthenticationUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_birthday_user_info;
      LinearLayout llBirthdayUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_email_user_info;
      LinearLayout llEmailUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmailUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_mobile_user_info;
      LinearLayout llMobileUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMobileUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_nick_user_info;
      LinearLayout llNickUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNickUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_password_user_info;
      LinearLayout llPasswordUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_wx_user_info;
      LinearLayout llWxUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWxUserInfo == null) {
        break missingId;
      }

      id = R.id.login_type_icon;
      TextView loginTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeIcon == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout rlUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_authentication_user_info;
      TextView tvAuthenticationUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_birthday_user_info;
      TextView tvBirthdayUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_email_user_info;
      TextView tvEmailUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_mobile_user_info;
      TextView tvMobileUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname_user_info;
      TextView tvNicknameUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_password_user_info;
      TextView tvPasswordUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordUserInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here, after every child lookup has already passed.
      return new ActivityUserInfoV2LayoutBinding((LinearLayout) rootView, cusTitle,
          ivAuthenticationUserInfo, ivAvatarUserInfo, ivBirthdayArrow, ivEditAvatar,
          ivMobileArrowUserInfo, llAuthenticationUserInfo, llBirthdayUserInfo, llEmailUserInfo,
          llMobileUserInfo, llNickUserInfo, llPasswordUserInfo, llWxUserInfo, loginTypeIcon,
          rlUserAvatar, tvAuthenticationUserInfo, tvBirthdayUserInfo, tvEmailUserInfo,
          tvMobileUserInfo, tvNicknameUserInfo, tvPasswordUserInfo);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_email_user_info
    // gives a message ending in id/tv_email_user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
