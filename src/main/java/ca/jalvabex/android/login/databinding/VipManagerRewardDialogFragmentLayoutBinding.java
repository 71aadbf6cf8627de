/*
 * Binds the views of the vip_manager_reward_dialog_fragment_layout resource to typed fields. The
 * inflate methods build the tree, optionally add it to a parent, and call bind. bind casts the
 * root to a ConstraintLayout, then looks up seven descendants in a fixed order and throws on the
 * first one that is missing. clContainer is the root itself, so it and getRoot refer to the same
 * view.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerRewardDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayoutCompat llBenefitsContainer;

  @NonNull
  public final NestedScrollView nsvBenefitsScroll;

  @NonNull
  public final AppCompatTextView tvLeftBtn;

  @NonNull
  public final AppCompatTextView tvRightBtn;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VipManagerRewardDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTitleBg,
      @NonNull LinearLayoutCompat llBenefitsContainer, @NonNull NestedScrollView nsvBenefitsScroll,
      @NonNull AppCompatTextView tvLeftBtn, @NonNull AppCompatTextView tvRightBtn,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTitleBg = ivTitleBg;
    this.llBenefitsContainer = llBenefitsContainer;
    this.nsvBenefitsScroll = nsvBenefitsScroll;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRewardDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRewardDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout parameters without attaching; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vip_manager_reward_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRewardDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Cast first because the child lookup searches only descendants and would never return the
      // root; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The order of lookups decides which ID is reported. If iv_title_bg is found but
      // ll_benefits_container and tv_title are both absent, the break happens at
      // ll_benefits_container and only that name appears in the message.
      id = R.id.iv_title_bg;
      ImageView ivTitleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_benefits_container;
      // The cast assumes the view with this ID is a LinearLayoutCompat; a view of another type
      // with the same ID throws ClassCastException instead of the missing-view error.
      LinearLayoutCompat llBenefitsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.nsv_benefits_scroll;
      // findChildViewById searches the whole subtree below the root, so this view is found even if
      // it sits inside another container.
      NestedScrollView nsvBenefitsScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvBenefitsScroll == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      AppCompatTextView tvLeftBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      AppCompatTextView tvRightBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new VipManagerRewardDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clContainer, ivTitleBg, llBenefitsContainer, nsvBenefitsScroll, tvLeftBtn, tvRightBtn,
          tvSubTitle, tvTitle);
    }
    // Only reached by a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
