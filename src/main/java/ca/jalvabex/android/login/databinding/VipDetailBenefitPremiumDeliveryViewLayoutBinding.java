/*
 * Holds typed references to the eight views of the premium delivery benefit layout so callers can
 * reach them without their own id lookups. inflate adds the layout's views to a caller-supplied
 * parent and then hands that same parent to bind, so the parent becomes the binding's root. bind
 * looks up each child by id in a fixed order and constructs the binding only when every lookup
 * succeeds. The first lookup that fails ends the search with an exception naming its resource.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipDetailBenefitPremiumDeliveryViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat clBenefitLogo;

  @NonNull
  public final GlideImageViewCompat ivBenefitBigLogo;

  @NonNull
  public final AppCompatImageView ivBenefitLogo;

  @NonNull
  public final LinearLayoutCompat llViewBenefit;

  @NonNull
  public final AppCompatTextView tvBenefitIndex;

  @NonNull
  public final AppCompatTextView tvBenefitSubtitle;

  @NonNull
  public final AppCompatTextView tvBenefitTitle;

  @NonNull
  public final AppCompatTextView tvViewBenefitLabel;

  private VipDetailBenefitPremiumDeliveryViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat clBenefitLogo, @NonNull GlideImageViewCompat ivBenefitBigLogo,
      @NonNull AppCompatImageView ivBenefitLogo, @NonNull LinearLayoutCompat llViewBenefit,
      @NonNull AppCompatTextView tvBenefitIndex, @NonNull AppCompatTextView tvBenefitSubtitle,
      @NonNull AppCompatTextView tvBenefitTitle, @NonNull AppCompatTextView tvViewBenefitLabel) {
    this.rootView = rootView;
    this.clBenefitLogo = clBenefitLogo;
    this.ivBenefitBigLogo = ivBenefitBigLogo;
    this.ivBenefitLogo = ivBenefitLogo;
    this.llViewBenefit = llViewBenefit;
    this.tvBenefitIndex = tvBenefitIndex;
    this.tvBenefitSubtitle = tvBenefitSubtitle;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvViewBenefitLabel = tvViewBenefitLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailBenefitPremiumDeliveryViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is then given
    // parent. A child already in parent that uses one of these ids comes earlier in the search and
    // would be bound instead.
    inflater.inflate(R.layout.vip_detail_benefit_premium_delivery_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailBenefitPremiumDeliveryViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it holds the id of the failed
    // lookup. For example, if iv_benefit_logo is absent, the break leaves id equal to
    // R.id.iv_benefit_logo, the constructor is skipped, and the five later ids are never checked.
    missingId: {
      id = R.id.cl_benefit_logo;
      // findChildViewById searches the root's children. The result is cast to the declared type on
      // assignment, so a view with this id but of another class fails with ClassCastException
      // rather than the missing-view exception.
      LinearLayoutCompat clBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_big_logo;
      GlideImageViewCompat ivBenefitBigLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitBigLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_logo;
      AppCompatImageView ivBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLogo == null) {
        break missingId;
      }

      id = R.id.ll_view_benefit;
      LinearLayoutCompat llViewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llViewBenefit == null) {
        break missingId;
      }

      id = R.id.tv_benefit_index;
      AppCompatTextView tvBenefitIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitIndex == null) {
        break missingId;
      }

      id = R.id.tv_benefit_subtitle;
      AppCompatTextView tvBenefitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      AppCompatTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_benefit_label;
      AppCompatTextView tvViewBenefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefitLabel == null) {
        break missingId;
      }

      return new VipDetailBenefitPremiumDeliveryViewLayoutBinding(rootView, clBenefitLogo,
          ivBenefitBigLogo, ivBenefitLogo, llViewBenefit, tvBenefitIndex, tvBenefitSubtitle,
          tvBenefitTitle, tvViewBenefitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
