/*
 * Wraps the view tree from restaurant_list_rank_tag_publicize_item_layout, whose root is a
 * RestaurantRankPublicizeTagView with no child fields. Both inflate overloads end in bind, which
 * rejects null and casts the root.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankPublicizeTagView;

public final class RestaurantListRankTagPublicizeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantRankPublicizeTagView rootView;

  private RestaurantListRankTagPublicizeItemLayoutBinding(
      @NonNull RestaurantRankPublicizeTagView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantRankPublicizeTagView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRankTagPublicizeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRankTagPublicizeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the addView below runs
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_rank_tag_publicize_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRankTagPublicizeItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not a RestaurantRankPublicizeTagView.
    return new RestaurantListRankTagPublicizeItemLayoutBinding(
        (RestaurantRankPublicizeTagView) rootView);
  }
}
