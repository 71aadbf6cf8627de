/*
 * Binds the bottom recommendation card of a restaurant detail screen, which is inflated straight
 * into a parent supplied by the caller, so that parent becomes the root. bind finds the list and
 * title views by id and builds the holder, or throws naming the first id not found.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailBottomRecommendCardLayoutBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever view is handed to bind; it is the parent when the
   * binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRestaurantList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RestaurantDetailBottomRecommendCardLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRestaurantList, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvRestaurantList = rvRestaurantList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBottomRecommendCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so binding the parent finds the list and title
    // that were just added.
    inflater.inflate(R.layout.restaurant_detail_bottom_recommend_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailBottomRecommendCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_restaurant_list;
      RecyclerView rvRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurantList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RecyclerView is stored as found; nothing here sets its adapter or layout manager.
      return new RestaurantDetailBottomRecommendCardLayoutBinding(rootView, rvRestaurantList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
