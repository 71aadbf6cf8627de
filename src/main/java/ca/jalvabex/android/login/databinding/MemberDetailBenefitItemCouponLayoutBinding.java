/*
 * Gives typed access to eight views of member_detail_benefit_item_coupon_layout, which is inflated
 * directly into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * binds the parent, so getRoot returns the container rather than a new view. bind looks up each
 * child by ID in a fixed order and calls the private constructor only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first absent ID.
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

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitCouponSlidingView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitItemCouponLayoutBinding implements ViewBinding {
  /**
   * The view bind received, which after inflate is the parent; it is used without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBenefitLabel;

  @NonNull
  public final AppCompatImageView ivBenefitCouponLogo;

  /**
   * Typed AppCompatImageView, not a text view, so only image calls apply; the layout's tv_arrow
   * view must be an AppCompatImageView or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvArrow;

  @NonNull
  public final AppCompatTextView tvBenefitCouponIndex;

  @NonNull
  public final AppCompatTextView tvBenefitCouponRight;

  @NonNull
  public final AppCompatTextView tvBenefitCouponTitle;

  @NonNull
  public final AppCompatTextView tvCouponDesc;

  /**
   * The project's MemberDetailBenefitCouponSlidingView; like every field here it is set once and
   * never null on a built instance.
   */
  @NonNull
  public final MemberDetailBenefitCouponSlidingView viewBenefitCouponList;

  private MemberDetailBenefitItemCouponLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBenefitLabel, @NonNull AppCompatImageView ivBenefitCouponLogo,
      @NonNull AppCompatImageView tvArrow, @NonNull AppCompatTextView tvBenefitCouponIndex,
      @NonNull AppCompatTextView tvBenefitCouponRight,
      @NonNull AppCompatTextView tvBenefitCouponTitle, @NonNull AppCompatTextView tvCouponDesc,
      @NonNull MemberDetailBenefitCouponSlidingView viewBenefitCouponList) {
    this.rootView = rootView;
    this.clBenefitLabel = clBenefitLabel;
    this.ivBenefitCouponLogo = ivBenefitCouponLogo;
    this.tvArrow = tvArrow;
    this.tvBenefitCouponIndex = tvBenefitCouponIndex;
    this.tvBenefitCouponRight = tvBenefitCouponRight;
    this.tvBenefitCouponTitle = tvBenefitCouponTitle;
    this.tvCouponDesc = tvCouponDesc;
    this.viewBenefitCouponList = viewBenefitCouponList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand despite @NonNull, so a null parent fails with the message "parent" before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind is run on parent and finds
    // them as its descendants.
    inflater.inflate(R.layout.member_detail_benefit_item_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemCouponLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding the failing ID; views found before it
    // are dropped.
    missingId: {
      // Lookups go in this order, so with tv_arrow and tv_coupon_desc both absent the message
      // names tv_arrow only.
      id = R.id.cl_benefit_label;
      ConstraintLayout clBenefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLabel == null) {
        break missingId;
      }

      id = R.id.iv_benefit_coupon_logo;
      AppCompatImageView ivBenefitCouponLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitCouponLogo == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      AppCompatImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_benefit_coupon_index;
      AppCompatTextView tvBenefitCouponIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCouponIndex == null) {
        break missingId;
      }

      id = R.id.tv_benefit_coupon_right;
      AppCompatTextView tvBenefitCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCouponRight == null) {
        break missingId;
      }

      id = R.id.tv_benefit_coupon_title;
      AppCompatTextView tvBenefitCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      AppCompatTextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.view_benefit_coupon_list;
      MemberDetailBenefitCouponSlidingView viewBenefitCouponList = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefitCouponList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new MemberDetailBenefitItemCouponLayoutBinding(rootView, clBenefitLabel,
          ivBenefitCouponLogo, tvArrow, tvBenefitCouponIndex, tvBenefitCouponRight,
          tvBenefitCouponTitle, tvCouponDesc, viewBenefitCouponList);
    }
    // Resolves the ID to a package:id/entry name, so a missing tv_arrow yields a message ending in
    // id/tv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
