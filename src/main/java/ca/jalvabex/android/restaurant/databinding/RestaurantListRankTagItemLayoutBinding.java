/*
 * Wraps a view tree from restaurant_list_rank_tag_item_layout whose root is a
 * RestaurantRankTagView, with no child views exposed. inflate creates the tree detached, attaches
 * it if asked, and passes it to bind, which only checks for null and casts.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankTagView;

public final class RestaurantListRankTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantRankTagView rootView;

  private RestaurantListRankTagItemLayoutBinding(@NonNull RestaurantRankTagView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantRankTagView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRankTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRankTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RestaurantRankTagView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.restaurant_list_rank_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRankTagItemLayoutBinding bind(@NonNull View rootView) {
    // Needed because a null would pass the cast below and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantListRankTagItemLayoutBinding((RestaurantRankTagView) rootView);
  }
}
