/*
 * Binds two status text views that the layout adds into a caller's container instead of a root of
 * its own. inflate adds the layout's views to parent and then binds on parent, so getRoot returns
 * that container. bind can also be called alone on a container that already holds these views.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiRestaurantStatusViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView restaurantStatusLeftInfo;

  @NonNull
  public final AppCompatTextView restaurantStatusRightInfo;

  private UiRestaurantStatusViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView restaurantStatusLeftInfo,
      @NonNull AppCompatTextView restaurantStatusRightInfo) {
    this.rootView = rootView;
    this.restaurantStatusLeftInfo = restaurantStatusLeftInfo;
    this.restaurantStatusRightInfo = restaurantStatusRightInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are always attached to it. The check runs
    // before inflating, so nothing is added on failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views itself, so no addView is
    // needed.
    inflater.inflate(R.layout.ui_restaurant_status_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiRestaurantStatusViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left view first, then right view. Whichever fails first is the ID reported by
    // the exception below.
    missingId: {
      id = R.id.restaurant_status_left_info;
      AppCompatTextView restaurantStatusLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantStatusLeftInfo == null) {
        break missingId;
      }

      id = R.id.restaurant_status_right_info;
      AppCompatTextView restaurantStatusRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantStatusRightInfo == null) {
        break missingId;
      }

      return new UiRestaurantStatusViewLayoutBinding(rootView, restaurantStatusLeftInfo,
          restaurantStatusRightInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
