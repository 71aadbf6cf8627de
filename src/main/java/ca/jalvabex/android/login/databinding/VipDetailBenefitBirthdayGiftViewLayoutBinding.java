/*
 * Gives typed access to the eight views of the birthday-gift benefit layout, including a
 * GlideImageViewCompat for the large logo alongside a plain image view for the small one. inflate
 * adds the layout's views to the given parent and binds against that parent, so the parent becomes
 * the binding's root. bind looks up the eight ids one after another and reaches the private
 * constructor only when all were found; otherwise a NullPointerException names the first missing
 * id. Both the cl and ll prefixed fields hold LinearLayoutCompat here, so the prefix does not tell
 * the type.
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

public final class VipDetailBenefitBirthdayGiftViewLayoutBinding implements ViewBinding {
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

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * each argument was found under rootView.
   */
  private VipDetailBenefitBirthdayGiftViewLayoutBinding(@NonNull View rootView,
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
  public static VipDetailBenefitBirthdayGiftViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This guards the @NonNull contract at run time, since the annotation alone does not stop a
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, which is why the next line binds
    // parent instead of using the inflater's return value.
    inflater.inflate(R.layout.vip_detail_benefit_birthday_gift_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailBenefitBirthdayGiftViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Each view is checked before moving on, so the error path reports the earliest missing id in
    // this sequence. For example, if iv_benefit_logo and tv_benefit_title were both absent, only
    // iv_benefit_logo would appear.
    missingId: {
      id = R.id.cl_benefit_logo;
      LinearLayoutCompat clBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_big_logo;
      // The lookup casts to whatever type the variable declares, so this id must name a
      // GlideImageViewCompat in the layout or the assignment throws ClassCastException.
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

      return new VipDetailBenefitBirthdayGiftViewLayoutBinding(rootView, clBenefitLogo,
          ivBenefitBigLogo, ivBenefitLogo, llViewBenefit, tvBenefitIndex, tvBenefitSubtitle,
          tvBenefitTitle, tvViewBenefitLabel);
    }
    // Turns the int id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
