/*
 * Gives typed access to three child views of the restaurant_list_labels_view layout: an image
 * view, a MaterialTagFlowLayout and an AdapterLinearlayout. inflate adds the layout into a
 * caller's parent and binds that parent. bind checks each id in turn and throws on the first one
 * it cannot find, so a returned instance never has a null field.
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
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

public final class RestaurantListLabelsViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot hands back the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView restaurantItemArrowIv;

  @NonNull
  public final MaterialTagFlowLayout restaurantItemTagFlowPackUp;

  @NonNull
  public final AdapterLinearlayout restaurantItemTagFlowUnfold;

  private RestaurantListLabelsViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView restaurantItemArrowIv,
      @NonNull MaterialTagFlowLayout restaurantItemTagFlowPackUp,
      @NonNull AdapterLinearlayout restaurantItemTagFlowUnfold) {
    this.rootView = rootView;
    this.restaurantItemArrowIv = restaurantItemArrowIv;
    this.restaurantItemTagFlowPackUp = restaurantItemTagFlowPackUp;
    this.restaurantItemTagFlowUnfold = restaurantItemTagFlowUnfold;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListLabelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent, which is why bind is given parent rather
    // than the inflate result.
    inflater.inflate(R.layout.restaurant_list_labels_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListLabelsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order arrow, pack-up, unfold decides which id is reported when several are missing.
      id = R.id.restaurant_item_arrow_iv;
      AppCompatImageView restaurantItemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemArrowIv == null) {
        break missingId;
      }

      id = R.id.restaurant_item_tag_flow_pack_up;
      // The result is assigned to the declared widget class, so a view of another class under this
      // id throws ClassCastException instead of the missing-view message.
      MaterialTagFlowLayout restaurantItemTagFlowPackUp = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemTagFlowPackUp == null) {
        break missingId;
      }

      id = R.id.restaurant_item_tag_flow_unfold;
      AdapterLinearlayout restaurantItemTagFlowUnfold = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemTagFlowUnfold == null) {
        break missingId;
      }

      return new RestaurantListLabelsViewBinding(rootView, restaurantItemArrowIv,
          restaurantItemTagFlowPackUp, restaurantItemTagFlowUnfold);
    }
    // Only the first missing id is named; later lookups were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
