/*
 * Binds the guide red-package view: two containers, clAmount and rlGuidePackage, plus five text
 * views for amount, unit, countdown, description and rule. inflate attaches the layout's content
 * directly to the supplied parent and binds against that parent, so getRoot returns the caller's
 * own ViewGroup rather than a new view. bind looks up the seven views by ID in a fixed order. It
 * either returns a binding whose public fields are all non-null or throws a NullPointerException
 * naming the first ID it could not find.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponOldFriendGuideRedPackageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final RelativeLayout rlGuidePackage;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvUnit;

  private CouponOldFriendGuideRedPackageViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAmount, @NonNull RelativeLayout rlGuidePackage,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvRule,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.rlGuidePackage = rlGuidePackage;
    this.tvAmount = tvAmount;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOldFriendGuideRedPackageViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check reports a missing parent by name before the inflater runs, since the
    // result is bound against parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coupon_old_friend_guide_red_package_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponOldFriendGuideRedPackageViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups go cl_amount, rl_guide_package, then the text views, and the first null breaks out
    // of the block; with tv_count_down absent, three views are found, id is left at
    // R.id.tv_count_down, and tv_desc, tv_rule and tv_unit are never looked up.
    missingId: {
      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.rl_guide_package;
      RelativeLayout rlGuidePackage = ViewBindings.findChildViewById(rootView, id);
      if (rlGuidePackage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new CouponOldFriendGuideRedPackageViewLayoutBinding(rootView, clAmount,
          rlGuidePackage, tvAmount, tvCountDown, tvDesc, tvRule, tvUnit);
    }
    // Reached only after a break; resolving the name through rootView's Resources makes the
    // message carry the readable ID name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
