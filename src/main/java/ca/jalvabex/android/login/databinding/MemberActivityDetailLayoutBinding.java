/*
 * Binds the member detail screen: a ConstraintLayout root and thirteen child views. These include
 * a rule section, an error layout, benefit and grade containers, several member detail widgets, a
 * benefit list, a scroll view, a rule text and a title view. inflate builds the tree from
 * member_activity_detail_layout and passes its root to bind. bind looks up every child by id in a
 * fixed sequence and constructs the binding only once all thirteen are found. If any lookup
 * returns null, bind stops there and throws a NullPointerException carrying that id's resource
 * name, so bind never returns a binding with a null field.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitThumbnailView;
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailRewardView;
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailBenefitCountView;
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailGradePagerView;
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailTitleView;
import com.ca.jalvabex.android.vip.restaurant.view.widget.MemberDetailPayBottomView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberActivityDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMemberRule;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final LinearLayoutCompat llMemberBenefitView;

  @NonNull
  public final LinearLayoutCompat llMemberGradeView;

  @NonNull
  public final MemberDetailBenefitThumbnailView memberCardViewThumbnail;

  @NonNull
  public final VipDetailBenefitCountView memberDetailBenefitCountView;

  @NonNull
  public final VipDetailGradePagerView memberDetailGradeView;

  @NonNull
  public final MemberDetailPayBottomView memberDetailPayView;

  @NonNull
  public final MemberDetailRewardView memberDetailRewardView;

  @NonNull
  public final RecyclerView rvMemberDetailBenefit;

  @NonNull
  public final NestedScrollView svBenefit;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final VipDetailTitleView vipDetailTitleView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private MemberActivityDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemberRule, @NonNull LinearLayoutCompat errorLayout,
      @NonNull LinearLayoutCompat llMemberBenefitView,
      @NonNull LinearLayoutCompat llMemberGradeView,
      @NonNull MemberDetailBenefitThumbnailView memberCardViewThumbnail,
      @NonNull VipDetailBenefitCountView memberDetailBenefitCountView,
      @NonNull VipDetailGradePagerView memberDetailGradeView,
      @NonNull MemberDetailPayBottomView memberDetailPayView,
      @NonNull MemberDetailRewardView memberDetailRewardView,
      @NonNull RecyclerView rvMemberDetailBenefit, @NonNull NestedScrollView svBenefit,
      @NonNull AppCompatTextView tvRule, @NonNull VipDetailTitleView vipDetailTitleView) {
    this.rootView = rootView;
    this.clMemberRule = clMemberRule;
    this.errorLayout = errorLayout;
    this.llMemberBenefitView = llMemberBenefitView;
    this.llMemberGradeView = llMemberGradeView;
    this.memberCardViewThumbnail = memberCardViewThumbnail;
    this.memberDetailBenefitCountView = memberDetailBenefitCountView;
    this.memberDetailGradeView = memberDetailGradeView;
    this.memberDetailPayView = memberDetailPayView;
    this.memberDetailRewardView = memberDetailRewardView;
    this.rvMemberDetailBenefit = rvMemberDetailBenefit;
    this.svBenefit = svBenefit;
    this.tvRule = tvRule;
    this.vipDetailTitleView = vipDetailTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent generate layout params for the root while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.member_activity_detail_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; combining that flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on break, id holds exactly the view that was
      // not found.
      id = R.id.cl_member_rule;
      ConstraintLayout clMemberRule = ViewBindings.findChildViewById(rootView, id);
      if (clMemberRule == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ll_member_benefit_view;
      LinearLayoutCompat llMemberBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBenefitView == null) {
        break missingId;
      }

      id = R.id.ll_member_grade_view;
      LinearLayoutCompat llMemberGradeView = ViewBindings.findChildViewById(rootView, id);
      if (llMemberGradeView == null) {
        break missingId;
      }

      id = R.id.member_card_view_thumbnail;
      // The lookup result is cast to the declared widget type, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-id error.
      MemberDetailBenefitThumbnailView memberCardViewThumbnail =
          ViewBindings.findChildViewById(rootView, id);
      if (memberCardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.member_detail_benefit_count_view;
      VipDetailBenefitCountView memberDetailBenefitCountView =
          ViewBindings.findChildViewById(rootView, id);
      if (memberDetailBenefitCountView == null) {
        break missingId;
      }

      id = R.id.member_detail_grade_view;
      VipDetailGradePagerView memberDetailGradeView = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailGradeView == null) {
        break missingId;
      }

      id = R.id.member_detail_pay_view;
      MemberDetailPayBottomView memberDetailPayView = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailPayView == null) {
        break missingId;
      }

      id = R.id.member_detail_reward_view;
      MemberDetailRewardView memberDetailRewardView = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailRewardView == null) {
        break missingId;
      }

      // Example: if the layout lacks rv_member_detail_benefit, the nine earlier lookups succeed,
      // id is set here, and the null check breaks out. The message then names
      // rv_member_detail_benefit, and sv_benefit, tv_rule and vip_detail_title_view are never
      // searched.
      id = R.id.rv_member_detail_benefit;
      RecyclerView rvMemberDetailBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberDetailBenefit == null) {
        break missingId;
      }

      id = R.id.sv_benefit;
      NestedScrollView svBenefit = ViewBindings.findChildViewById(rootView, id);
      if (svBenefit == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.vip_detail_title_view;
      VipDetailTitleView vipDetailTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailTitleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given any other root
      // type.
      return new MemberActivityDetailLayoutBinding((ConstraintLayout) rootView, clMemberRule,
          errorLayout, llMemberBenefitView, llMemberGradeView, memberCardViewThumbnail,
          memberDetailBenefitCountView, memberDetailGradeView, memberDetailPayView,
          memberDetailRewardView, rvMemberDetailBenefit, svBenefit, tvRule, vipDetailTitleView);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
