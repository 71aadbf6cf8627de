/*
 * Gives typed access to six views of member_detail_benefit_item_common_layout, inflated directly
 * into a caller-supplied parent. inflate adds the layout's views to that parent and binds the
 * parent, so getRoot returns the container. bind, also usable on an existing view, looks up each
 * child by ID in a fixed order and builds the instance only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitItemCommonLayoutBinding implements ViewBinding {
  /**
   * The view bind received, which after inflate is the parent itself; it is not cast, so any View
   * type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBenefitLogo;

  /**
   * The layout's view at iv_benefit_common must be a GlideImageViewCompat, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat ivBenefitCommon;

  @NonNull
  public final AppCompatImageView ivBenefitLogo;

  /**
   * The text views are the project's AppCompatTextView from common.widgets.basic; like all fields
   * here they are set once and non-null on a built instance.
   */
  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkIndex;

  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkSubtitle;

  @NonNull
  public final AppCompatTextView tvBenefitJumpLinkTitle;

  private MemberDetailBenefitItemCommonLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBenefitLogo, @NonNull GlideImageViewCompat ivBenefitCommon,
      @NonNull AppCompatImageView ivBenefitLogo,
      @NonNull AppCompatTextView tvBenefitJumpLinkIndex,
      @NonNull AppCompatTextView tvBenefitJumpLinkSubtitle,
      @NonNull AppCompatTextView tvBenefitJumpLinkTitle) {
    this.rootView = rootView;
    this.clBenefitLogo = clBenefitLogo;
    this.ivBenefitCommon = ivBenefitCommon;
    this.ivBenefitLogo = ivBenefitLogo;
    this.tvBenefitJumpLinkIndex = tvBenefitJumpLinkIndex;
    this.tvBenefitJumpLinkSubtitle = tvBenefitJumpLinkSubtitle;
    this.tvBenefitJumpLinkTitle = tvBenefitJumpLinkTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull: a null parent throws with the message "parent" before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag attaches the views to parent, so parent is
    // what bind must search.
    inflater.inflate(R.layout.member_detail_benefit_item_common_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemCommonLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set to the failing ID; views already found are
    // discarded.
    missingId: {
      // Order matters for reporting: if cl_benefit_logo and tv_benefit_jump_link_title are both
      // missing, only cl_benefit_logo is named.
      id = R.id.cl_benefit_logo;
      ConstraintLayout clBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_common;
      GlideImageViewCompat ivBenefitCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitCommon == null) {
        break missingId;
      }

      id = R.id.iv_benefit_logo;
      AppCompatImageView ivBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLogo == null) {
        break missingId;
      }

      id = R.id.tv_benefit_jump_link_index;
      AppCompatTextView tvBenefitJumpLinkIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitJumpLinkIndex == null) {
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

      return new MemberDetailBenefitItemCommonLayoutBinding(rootView, clBenefitLogo, ivBenefitCommon,
          ivBenefitLogo, tvBenefitJumpLinkIndex, tvBenefitJumpLinkSubtitle, tvBenefitJumpLinkTitle);
    }
    // Resolves the ID to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
