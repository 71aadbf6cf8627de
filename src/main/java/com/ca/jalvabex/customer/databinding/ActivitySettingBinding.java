/*
 * Wraps the settings screen layout: it resolves the root RelativeLayout and twenty named child
 * views once, so callers reach them through final fields instead of repeated lookups. Either
 * inflate overload builds the view tree from activity_setting and hands it to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all of them are found. A
 * missing child stops the lookup at the first gap and throws a NullPointerException naming that
 * id's resource, so no partly filled instance is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, which returns it with
   * its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appIpcCodeTv;

  @NonNull
  public final ConstraintLayout clAppRate;

  @NonNull
  public final ConstraintLayout clChangeLanguage;

  /**
   * Typed as the toolbar class from the widgets.toolbar package. The layout must declare that same
   * class at cus_title, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final ImageView ivCacheCountArrow;

  @NonNull
  public final LinearLayout llClearCacheSetting;

  @NonNull
  public final LinearLayout llOrderStatusPromptSetting;

  @NonNull
  public final LinearLayout llVideoAutoplaySetting;

  @NonNull
  public final RelativeLayout rlAppIcpCode;

  @NonNull
  public final RelativeLayout rlContactWaySetting;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlPrivacyManagerSetting;

  @NonNull
  public final RelativeLayout rlPrivacyPolicySetting;

  @NonNull
  public final TextView tvCacheCount;

  @NonNull
  public final TextView tvCurrentVersionSetting;

  @NonNull
  public final TextView tvLogoutUserInfo;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOrderStatusPromptTags;

  @NonNull
  public final TextView tvVideoAutoplaySetting;

  /**
   * Held only as a plain View, so callers get no type-specific methods from it without casting it
   * themselves.
   */
  @NonNull
  public final View vNewVersion;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * arguments follow the same order as the fields and the lookups.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIpcCodeTv,
      @NonNull ConstraintLayout clAppRate, @NonNull ConstraintLayout clChangeLanguage,
      @NonNull CusToolBar cusTitle, @NonNull ImageView ivCacheCountArrow,
      @NonNull LinearLayout llClearCacheSetting, @NonNull LinearLayout llOrderStatusPromptSetting,
      @NonNull LinearLayout llVideoAutoplaySetting, @NonNull RelativeLayout rlAppIcpCode,
      @NonNull RelativeLayout rlContactWaySetting, @NonNull RelativeLayout rlDeleteAccount,
      @NonNull RelativeLayout rlPrivacyManagerSetting,
      @NonNull RelativeLayout rlPrivacyPolicySetting, @NonNull TextView tvCacheCount,
      @NonNull TextView tvCurrentVersionSetting, @NonNull TextView tvLogoutUserInfo,
      @NonNull TextView tvNewVersion, @NonNull TextView tvOrderStatusPromptTags,
      @NonNull TextView tvVideoAutoplaySetting, @NonNull View vNewVersion) {
    this.rootView = rootView;
    this.appIpcCodeTv = appIpcCodeTv;
    this.clAppRate = clAppRate;
    this.clChangeLanguage = clChangeLanguage;
    this.cusTitle = cusTitle;
    this.ivCacheCountArrow = ivCacheCountArrow;
    this.llClearCacheSetting = llClearCacheSetting;
    this.llOrderStatusPromptSetting = llOrderStatusPromptSetting;
    this.llVideoAutoplaySetting = llVideoAutoplaySetting;
    this.rlAppIcpCode = rlAppIcpCode;
    this.rlContactWaySetting = rlContactWaySetting;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlPrivacyManagerSetting = rlPrivacyManagerSetting;
    this.rlPrivacyPolicySetting = rlPrivacyPolicySetting;
    this.tvCacheCount = tvCacheCount;
    this.tvCurrentVersionSetting = tvCurrentVersionSetting;
    this.tvLogoutUserInfo = tvLogoutUserInfo;
    this.tvNewVersion = tvNewVersion;
    this.tvOrderStatusPromptTags = tvOrderStatusPromptTags;
    this.tvVideoAutoplaySetting = tvVideoAutoplaySetting;
    this.vNewVersion = vNewVersion;
  }

  /**
   * Returns the stored root, narrowed to RelativeLayout. This is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment. With no parent, the root's layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the inflater returns the new root
   * rather than the parent, while parent still supplies LayoutParams for it. Attachment is then
   * done separately with addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root in both branches, so its cast and child search work on
    // the inflated tree.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as it matches activity_setting. rootView
   * itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id holding
    // the first view that was not found. For example, if cus_title is absent, the first three
    // lookups succeed, the fourth breaks, and the exception names cus_title.
    missingId: {
      id = R.id.app_ipc_code_tv;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view there
      // has this id; that null triggers the break.
      TextView appIpcCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (appIpcCodeTv == null) {
        break missingId;
      }

      id = R.id.cl_app_rate;
      ConstraintLayout clAppRate = ViewBindings.findChildViewById(rootView, id);
      if (clAppRate == null) {
        break missingId;
      }

      id = R.id.cl_change_language;
      ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clChangeLanguage == null) {
        break missingId;
      }

      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.iv_cache_count_arrow;
      ImageView ivCacheCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCacheCountArrow == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache_setting;
      LinearLayout llClearCacheSetting = ViewBindings.findChildViewById(rootView, id);
      if (llClearCacheSetting == null) {
        break missingId;
      }

      id = R.id.ll_order_status_prompt_setting;
      LinearLayout llOrderStatusPromptSetting = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusPromptSetting == null) {
        break missingId;
      }

      id = R.id.ll_video_autoplay_setting;
      LinearLayout llVideoAutoplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAutoplaySetting == null) {
        break missingId;
      }

      id = R.id.rl_app_icp_code;
      RelativeLayout rlAppIcpCode = ViewBindings.findChildViewById(rootView, id);
      if (rlAppIcpCode == null) {
        break missingId;
      }

      id = R.id.rl_contact_way_setting;
      RelativeLayout rlContactWaySetting = ViewBindings.findChildViewById(rootView, id);
      if (rlContactWaySetting == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_privacy_manager_setting;
      RelativeLayout rlPrivacyManagerSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyManagerSetting == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy_setting;
      RelativeLayout rlPrivacyPolicySetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicySetting == null) {
        break missingId;
      }

      id = R.id.tv_cache_count;
      TextView tvCacheCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheCount == null) {
        break missingId;
      }

      id = R.id.tv_current_version_setting;
      TextView tvCurrentVersionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionSetting == null) {
        break missingId;
      }

      id = R.id.tv_logout_user_info;
      TextView tvLogoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_order_status_prompt_tags;
      TextView tvOrderStatusPromptTags = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusPromptTags == null) {
        break missingId;
      }

      id = R.id.tv_video_autoplay_setting;
      TextView tvVideoAutoplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAutoplaySetting == null) {
        break missingId;
      }

      id = R.id.v_new_version;
      View vNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (vNewVersion == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new ActivitySettingBinding((RelativeLayout) rootView, appIpcCodeTv, clAppRate,
          clChangeLanguage, cusTitle, ivCacheCountArrow, llClearCacheSetting,
          llOrderStatusPromptSetting, llVideoAutoplaySetting, rlAppIcpCode, rlContactWaySetting,
          rlDeleteAccount, rlPrivacyManagerSetting, rlPrivacyPolicySetting, tvCacheCount,
          tvCurrentVersionSetting, tvLogoutUserInfo, tvNewVersion, tvOrderStatusPromptTags,
          tvVideoAutoplaySetting, vNewVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it. It means the layout
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
