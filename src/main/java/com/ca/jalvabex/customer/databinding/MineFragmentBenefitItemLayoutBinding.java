/*
 * Inflates or wraps the benefit item layout and exposes its benefit image and two text views as
 * final fields. Both inflate overloads end in bind, which requires all three ids and a
 * ConstraintLayout root. Otherwise it throws a NullPointerException naming the first missing id,
 * so a returned binding has all fields non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFragmentBenefitItemLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GlideImageViewCompat ivMineBenefit;

  public final AppCompatTextView tvInviteTag;

  public final AppCompatTextView tvMineBenefit;

  private MineFragmentBenefitItemLayoutBinding(ConstraintLayout rootView,
      GlideImageViewCompat ivMineBenefit, AppCompatTextView tvInviteTag,
      AppCompatTextView tvMineBenefit) {
    this.rootView = rootView;
    this.ivMineBenefit = ivMineBenefit;
    this.tvInviteTag = tvInviteTag;
    this.tvMineBenefit = tvMineBenefit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineFragmentBenefitItemLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller adds the root
    // later.
    return inflate(inflater, null, false);
  }

  public static MineFragmentBenefitItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params. Attachment happens through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_benefit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineFragmentBenefitItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_mine_benefit;
      GlideImageViewCompat ivMineBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivMineBenefit == null) {
        break missingId;
      }

      id = R.id.tv_invite_tag;
      AppCompatTextView tvInviteTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTag == null) {
        break missingId;
      }

      id = R.id.tv_mine_benefit;
      AppCompatTextView tvMineBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBenefit == null) {
        break missingId;
      }

      // tvInviteTag and tvMineBenefit share a type, so swapping them in this call would still
      // compile yet cross the fields. The cast also requires a ConstraintLayout root.
      return new MineFragmentBenefitItemLayoutBinding((ConstraintLayout) rootView, ivMineBenefit,
          tvInviteTag, tvMineBenefit);
    }
    // For example, with only tv_mine_benefit absent, both earlier lookups succeed, id stays at
    // that last id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
