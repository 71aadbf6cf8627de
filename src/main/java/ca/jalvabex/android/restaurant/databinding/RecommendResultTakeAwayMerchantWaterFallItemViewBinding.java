/*
 * Exposes the take-away merchant water-fall item, whose layout consists of one
 * TakeAwayMerchantCardView used as the root. The inflate overloads build the card unattached and
 * add it to the parent only on request; bind null-checks and casts the view, and getRoot returns
 * the merchant card type so callers can use it without a cast.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.widgets.TakeAwayMerchantCardView;

public final class RecommendResultTakeAwayMerchantWaterFallItemViewBinding implements ViewBinding {
  @NonNull
  private final TakeAwayMerchantCardView rootView;

  private RecommendResultTakeAwayMerchantWaterFallItemViewBinding(
      @NonNull TakeAwayMerchantCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TakeAwayMerchantCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultTakeAwayMerchantWaterFallItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultTakeAwayMerchantWaterFallItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout parameters; the false flag leaves attachment to
    // the optional addView.
    View root = inflater.inflate(R.layout.recommend_result_take_away_merchant_water_fall_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultTakeAwayMerchantWaterFallItemViewBinding bind(
      @NonNull View rootView) {
    // The cast alone would accept null, so a null root is stopped here instead of producing an
    // unusable binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendResultTakeAwayMerchantWaterFallItemViewBinding((TakeAwayMerchantCardView) rootView);
  }
}
