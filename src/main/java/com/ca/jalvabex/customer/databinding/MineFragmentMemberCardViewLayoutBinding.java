/*
 * Binds the member card, with thirteen typed child references: two ConstraintLayouts, one
 * LinearLayout, four image views and six text views. inflate adds the layout's content to the
 * caller's parent and binds that parent, so getRoot is the caller's container. bind resolves the
 * thirteen ids in the order the fields are declared and fails fast at the first absent one. Once a
 * binding exists, callers can rely on every public field being non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFragmentMemberCardViewLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view passed to bind; all thirteen children are searched
   * for beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAdLayout;

  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final AppCompatImageView ivMemberBg;

  @NonNull
  public final AppCompatImageView ivMemberButtonArrow;

  @NonNull
  public final AppCompatImageView ivMemberLogo;

  @NonNull
  public final LinearLayout llAdIcon;

  @NonNull
  public final AppCompatTextView tvAdDesc;

  @NonNull
  public final AppCompatTextView tvMemberButtonName;

  @NonNull
  public final AppCompatTextView tvMemberButtonTip;

  @NonNull
  public final AppCompatTextView tvMemberDesc;

  @NonNull
  public final AppCompatTextView tvMemberSubtitle;

  @NonNull
  public final AppCompatTextView tvMemberTitle;

  /**
   * Typed as an AppCompatImageView, so view_space must be declared as that type or a subclass; any
   * other type fails at the lookup's assignment with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView viewSpace;

  /**
   * Takes the resolved views in field order; being private, bindings only come from bind, which
   * ensures none are null.
   */
  private MineFragmentMemberCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAdLayout, @NonNull ConstraintLayout clTopView,
      @NonNull AppCompatImageView ivMemberBg, @NonNull AppCompatImageView ivMemberButtonArrow,
      @NonNull AppCompatImageView ivMemberLogo, @NonNull LinearLayout llAdIcon,
      @NonNull AppCompatTextView tvAdDesc, @NonNull AppCompatTextView tvMemberButtonName,
      @NonNull AppCompatTextView tvMemberButtonTip, @NonNull AppCompatTextView tvMemberDesc,
      @NonNull AppCompatTextView tvMemberSubtitle, @NonNull AppCompatTextView tvMemberTitle,
      @NonNull AppCompatImageView viewSpace) {
    this.rootView = rootView;
    this.clAdLayout = clAdLayout;
    this.clTopView = clTopView;
    this.ivMemberBg = ivMemberBg;
    this.ivMemberButtonArrow = ivMemberButtonArrow;
    this.ivMemberLogo = ivMemberLogo;
    this.llAdIcon = llAdIcon;
    this.tvAdDesc = tvAdDesc;
    this.tvMemberButtonName = tvMemberButtonName;
    this.tvMemberButtonTip = tvMemberButtonTip;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberSubtitle = tvMemberSubtitle;
    this.tvMemberTitle = tvMemberTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMemberCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because the annotation is not enforced at run time and bind needs a
    // container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, so the children end up under the view
    // that bind receives next.
    inflater.inflate(R.layout.mine_fragment_member_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineFragmentMemberCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacked ll_ad_icon, the first five lookups would succeed, id would be left at
    // R.id.ll_ad_icon, and the break would skip the remaining seven lookups and the constructor.
    missingId: {
      id = R.id.cl_ad_layout;
      ConstraintLayout clAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAdLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.iv_member_bg;
      AppCompatImageView ivMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberBg == null) {
        break missingId;
      }

      id = R.id.iv_member_button_arrow;
      AppCompatImageView ivMemberButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberButtonArrow == null) {
        break missingId;
      }

      id = R.id.iv_member_logo;
      AppCompatImageView ivMemberLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLogo == null) {
        break missingId;
      }

      id = R.id.ll_ad_icon;
      // Typed as the framework LinearLayout, so any LinearLayout subclass declared for ll_ad_icon
      // is accepted.
      LinearLayout llAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAdIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      AppCompatTextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_button_name;
      AppCompatTextView tvMemberButtonName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberButtonName == null) {
        break missingId;
      }

      id = R.id.tv_member_button_tip;
      AppCompatTextView tvMemberButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberButtonTip == null) {
        break missingId;
      }

      id = R.id.tv_member_desc;
      AppCompatTextView tvMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_subtitle;
      AppCompatTextView tvMemberSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      AppCompatTextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      AppCompatImageView viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views.
      return new MineFragmentMemberCardViewLayoutBinding(rootView, clAdLayout, clTopView,
          ivMemberBg, ivMemberButtonArrow, ivMemberLogo, llAdIcon, tvAdDesc, tvMemberButtonName,
          tvMemberButtonTip, tvMemberDesc, tvMemberSubtitle, tvMemberTitle, viewSpace);
    }
    // Converts the failing id to its resource name so the exception identifies which of the
    // thirteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
