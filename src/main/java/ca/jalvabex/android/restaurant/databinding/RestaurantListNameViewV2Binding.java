/*
 * Same pattern as the name view binding but without the vip image: it holds the feedback image and
 * the name text from restaurant_list_name_view_v2. inflate attaches the layout to the caller's
 * parent and binds that parent. bind looks up both ids in order and throws, naming the first
 * absent one, if either is missing.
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

public final class RestaurantListNameViewV2Binding implements ViewBinding {
  /**
   * After inflate this is the parent that received the layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView restaurantItemFeedback;

  @NonNull
  public final AppCompatTextView restaurantItemName;

  private RestaurantListNameViewV2Binding(@NonNull View rootView,
      @NonNull AppCompatImageView restaurantItemFeedback,
      @NonNull AppCompatTextView restaurantItemName) {
    this.rootView = rootView;
    this.restaurantItemFeedback = restaurantItemFeedback;
    this.restaurantItemName = restaurantItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListNameViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so the returned binding's root is the caller's container.
    inflater.inflate(R.layout.restaurant_list_name_view_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListNameViewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If feedback is missing, name is never looked up, so the message cannot list both.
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

      return new RestaurantListNameViewV2Binding(rootView, restaurantItemFeedback,
          restaurantItemName);
    }
    // The message carries the resource name of the single missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
