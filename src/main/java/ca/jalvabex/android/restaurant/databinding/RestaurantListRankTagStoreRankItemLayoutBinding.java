/*
 * Wraps the view tree from restaurant_list_rank_tag_store_rank_item_layout, whose root is a
 * RestaurantRankStoreRankView, with no child fields. inflate produces the detached root,
 * optionally adds it to parent, and hands it to bind, which checks for null and casts.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankStoreRankView;

public final class RestaurantListRankTagStoreRankItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantRankStoreRankView rootView;

  private RestaurantListRankTagStoreRankItemLayoutBinding(
      @NonNull RestaurantRankStoreRankView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantRankStoreRankView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRankTagStoreRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRankTagStoreRankItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_list_rank_tag_store_rank_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRankTagStoreRankItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with a null root from being
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantListRankTagStoreRankItemLayoutBinding(
        (RestaurantRankStoreRankView) rootView);
  }
}
