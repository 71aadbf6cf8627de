/*
 * Exposes the group commodity water-fall item, whose layout consists of one GroupCommodityCardView
 * that acts as the root. The inflate overloads build it detached and add it to the parent on
 * request; bind null-checks and casts it, and getRoot hands back the card type directly.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.widgets.GroupCommodityCardView;

public final class RecommendResultGroupCommodityWaterFallItemViewBinding implements ViewBinding {
  @NonNull
  private final GroupCommodityCardView rootView;

  private RecommendResultGroupCommodityWaterFallItemViewBinding(
      @NonNull GroupCommodityCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GroupCommodityCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultGroupCommodityWaterFallItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller, typically a list adapter, decides where the
    // card is added and with what layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultGroupCommodityWaterFallItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_result_group_commodity_water_fall_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultGroupCommodityWaterFallItemViewBinding bind(@NonNull View rootView) {
    // A null would survive the cast below, so it is refused here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendResultGroupCommodityWaterFallItemViewBinding((GroupCommodityCardView) rootView);
  }
}
