/*
 * Binds a row layout built from a ConstraintLayout, three image views, a LinearLayout and four
 * text views. inflate puts the layout's views straight into the given parent and binds the parent,
 * so getRoot hands back that parent. bind fetches all nine children in a set order and builds the
 * binding only when each one exists; the first gap ends in an exception naming that id.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitItemJumpLinkLayoutBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent that was passed in, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBenefitLogo;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final GlideImageViewCompat ivBenefitJumpLinkLabel;

  @NonNull
  public final AppCompatImageView ivBenefitLogo;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkIndex;

  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkRight;

  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkSubtitle;

  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkTitle;

  private MemberDetailBenefitItemJumpLinkLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBenefitLogo, @NonNull AppCompatImageView ivArrow,
      @NonNull GlideImageViewCompat ivBenefitJumpLinkLabel,
      @NonNull AppCompatImageView ivBenefitLogo, @NonNull LinearLayout llIcons,
      @NonNull AppCompatTextView tvBenefitJumpLinkIndex,
      @NonNull AppCompatTextView tvBenefitJumpLinkRight,
      @NonNull AppCompatTextView tvBenefitJumpLinkSubtitle,
      @NonNull AppCompatTextView tvBenefitJumpLinkTitle) {
    this.rootView = rootView;
    this.clBenefitLogo = clBenefitLogo;
    this.ivArrow = ivArrow;
    this.ivBenefitJumpLinkLabel = ivBenefitJumpLinkLabel;
    this.ivBenefitLogo = ivBenefitLogo;
    this.llIcons = llIcons;
    this.tvBenefitJumpLinkIndex = tvBenefitJumpLinkIndex;
    this.tvBenefitJumpLinkRight = tvBenefitJumpLinkRight;
    this.tvBenefitJumpLinkSubtitle = tvBenefitJumpLinkSubtitle;
    this.tvBenefitJumpLinkTitle = tvBenefitJumpLinkTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemJumpLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are added into it and it is then bound as the root;
    // null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Lookups then run against parent, so if parent already holds a view with one of these ids,
    // such as another copy of this layout, that earlier view can be bound instead, since the first
    // match the search reaches is returned.
    inflater.inflate(R.layout.member_detail_benefit_item_jump_link_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemJumpLinkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_benefit_logo to tv_benefit_jump_link_title; a null result breaks out
    // with id still naming the missing view, so if only ll_icons is absent the message names
    // ll_icons and the views already found are discarded.
    missingId: {
      id = R.id.cl_benefit_logo;
      ConstraintLayout clBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_benefit_jump_link_label;
      GlideImageViewCompat ivBenefitJumpLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitJumpLinkLabel == null) {
        break missingId;
      }

      id = R.id.iv_benefit_logo;
      AppCompatImageView ivBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLogo == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.tv_benefit_jump_link_index;
      AppCompatTextView tvBenefitJumpLinkIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitJumpLinkIndex == null) {
        break missingId;
      }

      id = R.id.tv_benefit_jump_link_right;
      AppCompatTextView tvBenefitJumpLinkRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitJumpLinkRight == null) {
        break missingId;
      }

      id = R.id.tv_benefit_jump_link_subtitle;
      AppCompatTextView tvBenefitJumpLinkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitJumpLinkSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_jump_link_title;
      AppCompatTextView tvBenefitJumpLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitJumpLinkTitle == null) {
        break missingId;
      }

      return new MemberDetailBenefitItemJumpLinkLayoutBinding(rootView, clBenefitLogo, ivArrow,
          ivBenefitJumpLinkLabel, ivBenefitLogo, llIcons, tvBenefitJumpLinkIndex,
          tvBenefitJumpLinkRight, tvBenefitJumpLinkSubtitle, tvBenefitJumpLinkTitle);
    }
    // The numeric id is converted to its package:type/name form for the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
