/*
 * Binds the coupon item, a merge layout whose views are inflated straight into a caller's
 * ViewGroup. That ViewGroup then serves as the binding's root. inflate attaches the views and
 * binds the parent; bind looks up twelve required children by id and fails fast on the first one
 * missing. Flow and Group are ConstraintLayout helpers that act on the views they reference; the
 * binding only holds references to them.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/view_coupon_item.xml that the code binds. */
public final class ViewCouponItemBinding implements ViewBinding {
  /**
   * A plain View with no cast: it is whatever was passed to bind, which through inflate is the
   * parent that received the merged views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponRestaurantName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInvalidateStatus;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mask;

  /**
   * A ConstraintLayout virtual helper; it is found like any child, so the layout must contain it
   * under this id, or binding fails.
   */
  @NonNull
  public final Flow couponTagFlow;

  @NonNull
  public final TextView tvDetailRulesTitle;

  @NonNull
  public final ImageView ivDetailArrow;

  @NonNull
  public final TextView tvDetailRules;

  /**
   * Also a ConstraintLayout helper; it drives the visibility of the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final Group groupDetailTitle;

  private ViewCouponItemBinding(@NonNull View rootView, @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponRestaurantName, @NonNull TextView tvExpireTime, @NonNull TextView tvInvalidateStatus, @NonNull ImageView ivChecked, @NonNull View mask, @NonNull Flow couponTagFlow, @NonNull TextView tvDetailRulesTitle, @NonNull ImageView ivDetailArrow, @NonNull TextView tvDetailRules, @NonNull Group groupDetailTitle) {
    this.rootView = rootView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponRestaurantName = tvCouponRestaurantName;
    this.tvExpireTime = tvExpireTime;
    this.tvInvalidateStatus = tvInvalidateStatus;
    this.ivChecked = ivChecked;
    this.mask = mask;
    this.couponTagFlow = couponTagFlow;
    this.tvDetailRulesTitle = tvDetailRulesTitle;
    this.ivDetailArrow = ivDetailArrow;
    this.tvDetailRules = tvDetailRules;
    this.groupDetailTitle = groupDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the non-null parent, which a merge layout requires,
    // since its views have no root of their own. The returned view is the parent, so it is not
    // kept.
    inflater.inflate(R.layout.view_coupon_item, parent);
    // Binding the parent means lookups search all of its children, so a view it already held with
    // one of these ids could be bound instead of the merged one.
    return bind(parent);
  }

  @NonNull
  public static ViewCouponItemBinding bind(@NonNull View rootView) {
    // The found view is cast to the declared type, so a view of another class under this id throws
    // ClassCastException rather than the NullPointerException below.
    TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_amount);
    if (tvCouponAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_coupon_amount)));
    }
    TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_desc);
    if (tvCouponDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_coupon_desc)));
    }
    TextView tvCouponRestaurantName = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_restaurant_name);
    if (tvCouponRestaurantName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_coupon_restaurant_name)));
    }
    TextView tvExpireTime = ViewBindings.findChildViewById(rootView, R.id.tv_expire_time);
    if (tvExpireTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_expire_time)));
    }
    TextView tvInvalidateStatus = ViewBindings.findChildViewById(rootView, R.id.tv_invalidate_status);
    if (tvInvalidateStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_invalidate_status)));
    }
    ImageView ivChecked = ViewBindings.findChildViewById(rootView, R.id.iv_checked);
    if (ivChecked == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_checked)));
    }
    View mask = ViewBindings.findChildViewById(rootView, R.id.mask);
    if (mask == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mask)));
    }
    // For example, if coupon_tag_flow is absent, this throws with that id's full resource name,
    // and the four lookups after it never run.
    Flow couponTagFlow = ViewBindings.findChildViewById(rootView, R.id.coupon_tag_flow);
    if (couponTagFlow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.coupon_tag_flow)));
    }
    TextView tvDetailRulesTitle = ViewBindings.findChildViewById(rootView, R.id.tv_detail_rules_title);
    if (tvDetailRulesTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_detail_rules_title)));
    }
    ImageView ivDetailArrow = ViewBindings.findChildViewById(rootView, R.id.iv_detail_arrow);
    if (ivDetailArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_detail_arrow)));
    }
    TextView tvDetailRules = ViewBindings.findChildViewById(rootView, R.id.tv_detail_rules);
    if (tvDetailRules == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_detail_rules)));
    }
    Group groupDetailTitle = ViewBindings.findChildViewById(rootView, R.id.group_detail_title);
    if (groupDetailTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_detail_title)));
    }
    // The argument order must match the constructor's parameter order, since several parameters
    // share a type, such as the eight TextView arguments.
    return new ViewCouponItemBinding(rootView, tvCouponAmount, tvCouponDesc, tvCouponRestaurantName, tvExpireTime, tvInvalidateStatus, ivChecked, mask, couponTagFlow, tvDetailRulesTitle, ivDetailArrow, tvDetailRules, groupDetailTitle);
  }
}
