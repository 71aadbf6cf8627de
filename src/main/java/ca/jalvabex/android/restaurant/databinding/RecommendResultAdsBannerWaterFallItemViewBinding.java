/*
 * Exposes the water-fall ads banner item, whose whole layout is one RecommendWaterFallBannerView
 * used as the root. inflate creates it detached and attaches it only when attachToParent is true.
 * bind checks for null before casting, and getRoot returns the banner type so callers need no
 * cast.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.common.ui.marketingads.RecommendWaterFallBannerView;

public final class RecommendResultAdsBannerWaterFallItemViewBinding implements ViewBinding {
  @NonNull
  private final RecommendWaterFallBannerView rootView;

  private RecommendResultAdsBannerWaterFallItemViewBinding(
      @NonNull RecommendWaterFallBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecommendWaterFallBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultAdsBannerWaterFallItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultAdsBannerWaterFallItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so a true attachToParent adds the view
    // exactly once through addView.
    View root = inflater.inflate(R.layout.recommend_result_ads_banner_water_fall_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultAdsBannerWaterFallItemViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what prevents a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendResultAdsBannerWaterFallItemViewBinding((RecommendWaterFallBannerView) rootView);
  }
}
