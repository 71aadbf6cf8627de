/*
 * Binds the top header layout, whose views are added directly into a required parent. After
 * inflation, bind receives that parent and looks up, below it, the background image, three icon
 * images, the count text and the user-name text. Lookups run in a fixed order and stop at the
 * first absent id, which is reported by resource name in a NullPointerException. The root is kept
 * as a plain View, so no cast constrains the parent's type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.TopCropImageView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineCeilingTopViewLayoutBinding implements ViewBinding {
  private final View rootView;

  public final TopCropImageView ivCellingTopBg;

  public final AppCompatImageView ivLanguageIcon;

  public final AppCompatImageView ivMsgIcon;

  public final AppCompatImageView ivSettingIcon;

  public final AppCompatTextView tvMsgRedPointCount;

  public final AppCompatTextView tvUserName;

  private MineCeilingTopViewLayoutBinding(View rootView,
      TopCropImageView ivCellingTopBg, AppCompatImageView ivLanguageIcon,
      AppCompatImageView ivMsgIcon, AppCompatImageView ivSettingIcon,
      AppCompatTextView tvMsgRedPointCount, AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivCellingTopBg = ivCellingTopBg;
    this.ivLanguageIcon = ivLanguageIcon;
    this.ivMsgIcon = ivMsgIcon;
    this.ivSettingIcon = ivSettingIcon;
    this.tvMsgRedPointCount = tvMsgRedPointCount;
    this.tvUserName = tvUserName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MineCeilingTopViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the layout's views to parent, so the following
    // bind searches parent itself rather than a separately inflated root.
    inflater.inflate(R.layout.mine_ceiling_top_view_layout, parent);
    return bind(parent);
  }

  /**
   * bind can also be called directly on any view whose descendants carry all six ids; nothing else
   * about that view is checked.
   */
  public static MineCeilingTopViewLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_celling_top_bg;
      TopCropImageView ivCellingTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCellingTopBg == null) {
        break missingId;
      }

      id = R.id.iv_language_icon;
      AppCompatImageView ivLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg_icon;
      AppCompatImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      AppCompatImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_red_point_count;
      AppCompatTextView tvMsgRedPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRedPointCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Three arguments share the AppCompatImageView type and two share AppCompatTextView, so
      // swapping neighbours here would still compile but cross-wire the fields.
      return new MineCeilingTopViewLayoutBinding(rootView, ivCellingTopBg, ivLanguageIcon,
          ivMsgIcon, ivSettingIcon, tvMsgRedPointCount, tvUserName);
    }
    // For example, if only iv_setting_icon is missing, the first three lookups pass and the
    // exception names the setting icon's resource; the count and user-name ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
