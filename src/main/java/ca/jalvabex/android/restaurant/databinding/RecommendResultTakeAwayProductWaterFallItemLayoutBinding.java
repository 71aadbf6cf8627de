/*
 * Exposes the take-away product water-fall item, a layout whose single view, a
 * TakeAwayProductCardView, is its root. Both inflate forms create the card detached and attach it
 * only when attachToParent is true; bind rejects null, casts the view, and returns a binding whose
 * getRoot yields the typed product card.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.widgets.TakeAwayProductCardView;

public final class RecommendResultTakeAwayProductWaterFallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TakeAwayProductCardView rootView;

  private RecommendResultTakeAwayProductWaterFallItemLayoutBinding(
      @NonNull TakeAwayProductCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TakeAwayProductCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultTakeAwayProductWaterFallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement and layout parameters
    // entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultTakeAwayProductWaterFallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_result_take_away_product_water_fall_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultTakeAwayProductWaterFallItemLayoutBinding bind(
      @NonNull View rootView) {
    // Null would pass the cast unchanged, so it is caught here; a non-null view of another type
    // throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendResultTakeAwayProductWaterFallItemLayoutBinding((TakeAwayProductCardView) rootView);
  }
}
