/*
 * Gives typed access to five views of member_detail_benefit_item_ad_layout, which is inflated
 * straight into a caller-supplied parent. inflate puts the layout into that parent and then binds
 * the parent itself, so getRoot returns the container, not a new view. bind may also be called on
 * an existing view. It looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one absent.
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

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitAdSlidingView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitItemAdLayoutBinding implements ViewBinding {
  /**
   * Holds the view bind was called with, which after inflate is the parent; no cast is applied, so
   * any View works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBenefitLabel;

  @NonNull
  public final AppCompatImageView ivBenefitCouponLogo;

  @NonNull
  public final AppCompatTextView tvBenefitAdIndex;

  @NonNull
  public final AppCompatTextView tvBenefitAdTitle;

  /**
   * The project's MemberDetailBenefitAdSlidingView; like the other fields it is set once and never
   * null on a built instance.
   */
  @NonNull
  public final MemberDetailBenefitAdSlidingView viewBenefitAdList;

  private MemberDetailBenefitItemAdLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBenefitLabel, @NonNull AppCompatImageView ivBenefitCouponLogo,
      @NonNull AppCompatTextView tvBenefitAdIndex, @NonNull AppCompatTextView tvBenefitAdTitle,
      @NonNull MemberDetailBenefitAdSlidingView viewBenefitAdList) {
    this.rootView = rootView;
    this.clBenefitLabel = clBenefitLabel;
    this.ivBenefitCouponLogo = ivBenefitCouponLogo;
    this.tvBenefitAdIndex = tvBenefitAdIndex;
    this.tvBenefitAdTitle = tvBenefitAdTitle;
    this.viewBenefitAdList = viewBenefitAdList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand despite @NonNull, so a null parent fails with the message "parent" before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent is bound next
    // rather than the inflated result.
    inflater.inflate(R.layout.member_detail_benefit_item_ad_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemAdLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the ID that failed; views found earlier are
    // dropped.
    missingId: {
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

      id = R.id.tv_benefit_ad_index;
      AppCompatTextView tvBenefitAdIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitAdIndex == null) {
        break missingId;
      }

      id = R.id.tv_benefit_ad_title;
      AppCompatTextView tvBenefitAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitAdTitle == null) {
        break missingId;
      }

      id = R.id.view_benefit_ad_list;
      MemberDetailBenefitAdSlidingView viewBenefitAdList = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefitAdList == null) {
        break missingId;
      }

      return new MemberDetailBenefitItemAdLayoutBinding(rootView, clBenefitLabel,
          ivBenefitCouponLogo, tvBenefitAdIndex, tvBenefitAdTitle, viewBenefitAdList);
    }
    // Gives the message a name of the form package:id/entry, for example one ending in
    // id/tv_benefit_ad_title if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
