/*
 * Binds a layout of two image views, one of them a GlideImageViewCompat, and gives callers typed
 * references to both. inflate puts the layout's views straight into the given parent and then runs
 * bind on that parent, so the parent is the root that getRoot returns. bind looks up each child by
 * id in a fixed order and builds the binding only when both are found; otherwise it throws.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class MemberDetailBenefitItemFreeChargeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBenefitFreeChargeGoodsTitle;

  @NonNull
  public final GlideImageViewCompat ivFreeChargeBanner;

  private MemberDetailBenefitItemFreeChargeBannerLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBenefitFreeChargeGoodsTitle,
      @NonNull GlideImageViewCompat ivFreeChargeBanner) {
    this.rootView = rootView;
    this.ivBenefitFreeChargeGoodsTitle = ivBenefitFreeChargeGoodsTitle;
    this.ivFreeChargeBanner = ivFreeChargeBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemFreeChargeBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the views are attached into it and it then serves as the root;
    // null fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_detail_benefit_item_free_charge_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemFreeChargeBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so only
    // the first absent view is reported; with both views missing, the message names
    // iv_benefit_free_charge_goods_title.
    missingId: {
      id = R.id.iv_benefit_free_charge_goods_title;
      AppCompatImageView ivBenefitFreeChargeGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitFreeChargeGoodsTitle == null) {
        break missingId;
      }

      id = R.id.iv_free_charge_banner;
      GlideImageViewCompat ivFreeChargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChargeBanner == null) {
        break missingId;
      }

      return new MemberDetailBenefitItemFreeChargeBannerLayoutBinding(rootView,
          ivBenefitFreeChargeGoodsTitle, ivFreeChargeBanner);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
