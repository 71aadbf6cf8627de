/*
 * Binds the old-friend guide red-package layout, whose views inflate adds directly under a parent
 * the caller supplies instead of under a root view of its own. inflate attaches the layout to that
 * parent and passes the parent to bind, so the parent becomes the binding's root. bind looks up
 * seven required views among the root's descendants in a fixed order and builds the binding only
 * when all of them are found. The first missing ID stops it with a NullPointerException naming
 * that ID's resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OldFriendGuideRedPackageViewLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind. After inflate this is the parent the layout was added to, which
   * is why the type is plain View.
   */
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

  private OldFriendGuideRedPackageViewLayoutBinding(@NonNull View rootView,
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
  public static OldFriendGuideRedPackageViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime. This check makes a null parent fail at
    // once with the message "parent", instead of failing later inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // rather than a returned view.
    inflater.inflate(R.layout.old_friend_guide_red_package_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OldFriendGuideRedPackageViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first required
    // view that was not found, and the views after it are never looked up.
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

      return new OldFriendGuideRedPackageViewLayoutBinding(rootView, clAmount, rlGuidePackage,
          tvAmount, tvCountDown, tvDesc, tvRule, tvUnit);
    }
    // Turns the raw integer into a readable resource name for the message. The local variable may
    // reuse the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
