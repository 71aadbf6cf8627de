/*
 * Exposes the local-life post water-fall item, whose single view is a LocalLifePostCardView that
 * serves as the root. The inflate methods create the card detached, add it to the parent only when
 * attachToParent is true, and pass it to bind, which rejects null and casts; getRoot returns the
 * card type.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.widgets.LocalLifePostCardView;

public final class RecommendResultLocalLifePostWaterFallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LocalLifePostCardView rootView;

  private RecommendResultLocalLifePostWaterFallItemLayoutBinding(
      @NonNull LocalLifePostCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalLifePostCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultLocalLifePostWaterFallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultLocalLifePostWaterFallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets addView below decide attachment while the parent, if given, still
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.recommend_result_local_life_post_water_fall_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultLocalLifePostWaterFallItemLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because a null reference passes the cast and would produce a binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendResultLocalLifePostWaterFallItemLayoutBinding((LocalLifePostCardView) rootView);
  }
}
