/*
 * Binds the three children of restaurant_list_name_view: a feedback image, a name text view and a
 * vip image, all found under one root view. inflate places the layout into the given parent and
 * binds the parent. bind fails with a NullPointerException that names the first id it cannot find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListNameViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView restaurantItemFeedback;

  @NonNull
  public final AppCompatTextView restaurantItemName;

  /**
   * Here restaurant_item_vip is read as an image view, while the information V2 binding reads the
   * same id as a text view; each binding works only with its own layout.
   */
  @NonNull
  public final AppCompatImageView restaurantItemVip;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private RestaurantListNameViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView restaurantItemFeedback,
      @NonNull AppCompatTextView restaurantItemName, @NonNull AppCompatImageView restaurantItemVip) {
    this.rootView = rootView;
    this.restaurantItemFeedback = restaurantItemFeedback;
    this.restaurantItemName = restaurantItemName;
    this.restaurantItemVip = restaurantItemVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent directly, so parent becomes the root that bind searches and getRoot
    // returns.
    inflater.inflate(R.layout.restaurant_list_name_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListNameViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the feedback image is missing, neither name nor vip is looked up, so the error names
      // feedback alone.
      id = R.id.restaurant_item_feedback;
      AppCompatImageView restaurantItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemFeedback == null) {
        break missingId;
      }

      id = R.id.restaurant_item_name;
      AppCompatTextView restaurantItemName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemName == null) {
        break missingId;
      }

      id = R.id.restaurant_item_vip;
      AppCompatImageView restaurantItemVip = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemVip == null) {
        break missingId;
      }

      return new RestaurantListNameViewBinding(rootView, restaurantItemFeedback, restaurantItemName,
          restaurantItemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
