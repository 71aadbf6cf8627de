/*
 * Wraps a layout whose root is itself a RestaurantBottomRecommendEnCardView and exposes no child
 * views, so the binding carries only that root. The inflate overloads create the view and pass it
 * to bind, which checks for null and then casts.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.detail.view.RestaurantBottomRecommendEnCardView;

public final class RestaurantDetailEnBottomRecommendItemProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantBottomRecommendEnCardView rootView;

  private RestaurantDetailEnBottomRecommendItemProviderLayoutBinding(
      @NonNull RestaurantBottomRecommendEnCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantBottomRecommendEnCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailEnBottomRecommendItemProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and adding the view separately means the returned root is
   * the card, not parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RestaurantDetailEnBottomRecommendItemProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_en_bottom_recommend_item_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailEnBottomRecommendItemProviderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, so the layout's root element
    // and this class must stay in step.
    return new RestaurantDetailEnBottomRecommendItemProviderLayoutBinding((RestaurantBottomRecommendEnCardView) rootView);
  }
}
