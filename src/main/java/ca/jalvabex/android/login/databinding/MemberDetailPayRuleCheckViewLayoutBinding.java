/*
 * Holds typed references to the six views that the member_detail_pay_rule_check_view_layout layout
 * adds to an existing container. Unlike bindings whose layout has its own root, inflate here
 * merges the layout's views straight into the given parent and then binds that parent. As a
 * result, getRoot returns the caller's container rather than a new view. bind finds every child by
 * id in a fixed order and throws when one is absent.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailPayRuleCheckViewLayoutBinding implements ViewBinding {
  /**
   * The container the views were inflated into, typed as plain View because no specific root class
   * is required.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivUncheck;

  @NonNull
  public final RelativeLayout rlRuleAgree;

  @NonNull
  public final RelativeLayout rlRuleCheck;

  @NonNull
  public final AppCompatTextView tvBuyDes;

  @NonNull
  public final AppCompatTextView tvRuleDesc;

  @NonNull
  public final AppCompatTextView tvRuleLink;

  private MemberDetailPayRuleCheckViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivUncheck, @NonNull RelativeLayout rlRuleAgree,
      @NonNull RelativeLayout rlRuleCheck, @NonNull AppCompatTextView tvBuyDes,
      @NonNull AppCompatTextView tvRuleDesc, @NonNull AppCompatTextView tvRuleLink) {
    this.rootView = rootView;
    this.ivUncheck = ivUncheck;
    this.rlRuleAgree = rlRuleAgree;
    this.rlRuleCheck = rlRuleCheck;
    this.tvBuyDes = tvBuyDes;
    this.tvRuleDesc = tvRuleDesc;
    this.tvRuleLink = tvRuleLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailPayRuleCheckViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and parent becomes the binding's root, so a null parent
    // is rejected with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind then
    // searches parent itself.
    inflater.inflate(R.layout.member_detail_pay_rule_check_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailPayRuleCheckViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the first absent view.
    // iv_uncheck is checked first and tv_rule_link last.
    int id;
    missingId: {
      id = R.id.iv_uncheck;
      AppCompatImageView ivUncheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUncheck == null) {
        break missingId;
      }

      id = R.id.rl_rule_agree;
      RelativeLayout rlRuleAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlRuleAgree == null) {
        break missingId;
      }

      id = R.id.rl_rule_check;
      RelativeLayout rlRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlRuleCheck == null) {
        break missingId;
      }

      id = R.id.tv_buy_des;
      AppCompatTextView tvBuyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDes == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      AppCompatTextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule_link;
      AppCompatTextView tvRuleLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLink == null) {
        break missingId;
      }

      return new MemberDetailPayRuleCheckViewLayoutBinding(rootView, ivUncheck, rlRuleAgree,
          rlRuleCheck, tvBuyDes, tvRuleDesc, tvRuleLink);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
