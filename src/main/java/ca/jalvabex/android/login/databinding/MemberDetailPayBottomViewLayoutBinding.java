/*
 * Binds the pay section at the bottom of a member detail screen, whose views are inflated straight
 * into a container the caller gives. It covers a buy card, a payment-method row, a package view,
 * an expand row, a rule check view and several texts. The container becomes the binding root, so
 * getRoot returns the parent given to inflate. bind resolves all thirteen children in a fixed
 * order and throws on the first one missing, so a returned binding holds every view non-null.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBottomBuyCardView;
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPackageView;
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPayRuleCheckView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailPayBottomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MemberDetailBottomBuyCardView clPayButton;

  @NonNull
  public final ConstraintLayout clPayMethodView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final GlideImageViewCompat ivPayMethodIcon;

  @NonNull
  public final MemberDetailPackageView payPackageView;

  @NonNull
  public final LinearLayoutCompat rlExpand;

  @NonNull
  public final MemberDetailPayRuleCheckView ruleCheckView;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvFreeTime;

  @NonNull
  public final AppCompatTextView tvPayMethodDesc;

  @NonNull
  public final AppCompatTextView tvPayMethodLabel;

  @NonNull
  public final AppCompatTextView tvPayMethodName;

  @NonNull
  public final AppCompatTextView tvPayTitle;

  private MemberDetailPayBottomViewLayoutBinding(@NonNull View rootView,
      @NonNull MemberDetailBottomBuyCardView clPayButton,
      @NonNull ConstraintLayout clPayMethodView, @NonNull AppCompatImageView ivArrow,
      @NonNull GlideImageViewCompat ivPayMethodIcon,
      @NonNull MemberDetailPackageView payPackageView, @NonNull LinearLayoutCompat rlExpand,
      @NonNull MemberDetailPayRuleCheckView ruleCheckView, @NonNull AppCompatTextView tvExpand,
      @NonNull AppCompatTextView tvFreeTime, @NonNull AppCompatTextView tvPayMethodDesc,
      @NonNull AppCompatTextView tvPayMethodLabel, @NonNull AppCompatTextView tvPayMethodName,
      @NonNull AppCompatTextView tvPayTitle) {
    this.rootView = rootView;
    this.clPayButton = clPayButton;
    this.clPayMethodView = clPayMethodView;
    this.ivArrow = ivArrow;
    this.ivPayMethodIcon = ivPayMethodIcon;
    this.payPackageView = payPackageView;
    this.rlExpand = rlExpand;
    this.ruleCheckView = ruleCheckView;
    this.tvExpand = tvExpand;
    this.tvFreeTime = tvFreeTime;
    this.tvPayMethodDesc = tvPayMethodDesc;
    this.tvPayMethodLabel = tvPayMethodLabel;
    this.tvPayMethodName = tvPayMethodName;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailPayBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation, so a missing container fails with an NPE named
    // "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches to it, so the inflated children
    // join parent directly and the binding has no separate root of its own.
    inflater.inflate(R.layout.member_detail_pay_bottom_view_layout, parent);
    // Binding from parent means the lookups search everything under parent, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static MemberDetailPayBottomViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, each setting id first. The first null breaks out with id
      // naming that view, and the views after it are not searched.
      id = R.id.cl_pay_button;
      MemberDetailBottomBuyCardView clPayButton = ViewBindings.findChildViewById(rootView, id);
      if (clPayButton == null) {
        break missingId;
      }

      id = R.id.cl_pay_method_view;
      ConstraintLayout clPayMethodView = ViewBindings.findChildViewById(rootView, id);
      if (clPayMethodView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_method_icon;
      GlideImageViewCompat ivPayMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodIcon == null) {
        break missingId;
      }

      id = R.id.pay_package_view;
      MemberDetailPackageView payPackageView = ViewBindings.findChildViewById(rootView, id);
      if (payPackageView == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      LinearLayoutCompat rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      // Custom rule check view, which, like the other custom types here, must match the class the
      // layout declares at this id.
      id = R.id.rule_check_view;
      MemberDetailPayRuleCheckView ruleCheckView = ViewBindings.findChildViewById(rootView, id);
      if (ruleCheckView == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_free_time;
      AppCompatTextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_desc;
      AppCompatTextView tvPayMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_label;
      AppCompatTextView tvPayMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_name;
      AppCompatTextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      AppCompatTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views, so every public field is non-null
      // as its annotation states.
      return new MemberDetailPayBottomViewLayoutBinding(rootView, clPayButton, clPayMethodView,
          ivArrow, ivPayMethodIcon, payPackageView, rlExpand, ruleCheckView, tvExpand, tvFreeTime,
          tvPayMethodDesc, tvPayMethodLabel, tvPayMethodName, tvPayTitle);
    }
    // getResourceName gives the qualified resource name, so a missing tv_pay_title is reported by
    // that name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
