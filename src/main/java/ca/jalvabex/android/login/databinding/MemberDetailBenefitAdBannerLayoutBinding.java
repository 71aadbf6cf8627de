/*
 * Binds a banner layout inflated directly into a caller-supplied parent and exposes its
 * MarketingAdsBannerView. inflate requires the parent, attaches the content to it and then binds
 * the parent itself, so getRoot returns that parent. bind throws a NullPointerException naming
 * marketing_ads_banner_view when that child cannot be found.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;

public final class MemberDetailBenefitAdBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarketingAdsBannerView marketingAdsBannerView;

  private MemberDetailBenefitAdBannerLayoutBinding(@NonNull View rootView,
      @NonNull MarketingAdsBannerView marketingAdsBannerView) {
    this.rootView = rootView;
    this.marketingAdsBannerView = marketingAdsBannerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is always attached into parent, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the banner ends up inside
    // parent, where bind looks for it.
    inflater.inflate(R.layout.member_detail_benefit_ad_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitAdBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.marketing_ads_banner_view;
      MarketingAdsBannerView marketingAdsBannerView = ViewBindings.findChildViewById(rootView, id);
      if (marketingAdsBannerView == null) {
        break missingId;
      }

      // The root is stored as a plain View, so no cast is involved and any parent type is
      // accepted.
      return new MemberDetailBenefitAdBannerLayoutBinding(rootView, marketingAdsBannerView);
    }
    // Only one lookup exists, so the reported name is always marketing_ads_banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
