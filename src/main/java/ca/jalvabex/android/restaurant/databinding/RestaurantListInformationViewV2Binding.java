/*
 * Holds typed references to the nine child views of the restaurant_list_information_view_v2
 * layout: eight AppCompatTextView labels and one ConstraintLayout. A caller either calls inflate,
 * which adds the layout's views into a supplied parent and then binds that parent, or calls bind
 * on a view that already contains them. bind looks up every child by id and throws instead of
 * returning a partly filled object, so any returned instance has all fields set.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListInformationViewV2Binding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate this is the caller's parent, not a
   * separate view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView restaurantItemDeliveryTime;

  @NonNull
  public final AppCompatTextView restaurantItemIntro;

  @NonNull
  public final AppCompatTextView restaurantItemMark;

  @NonNull
  public final AppCompatTextView restaurantItemMonthlySale;

  @NonNull
  public final AppCompatTextView restaurantItemPerCapita;

  @NonNull
  public final AppCompatTextView restaurantItemShippingFree;

  @NonNull
  public final AppCompatTextView restaurantItemShippingTypeLabel;

  @NonNull
  public final ConstraintLayout restaurantItemTopGroup;

  @NonNull
  public final AppCompatTextView restaurantItemVip;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private RestaurantListInformationViewV2Binding(@NonNull View rootView,
      @NonNull AppCompatTextView restaurantItemDeliveryTime,
      @NonNull AppCompatTextView restaurantItemIntro,
      @NonNull AppCompatTextView restaurantItemMark,
      @NonNull AppCompatTextView restaurantItemMonthlySale,
      @NonNull AppCompatTextView restaurantItemPerCapita,
      @NonNull AppCompatTextView restaurantItemShippingFree,
      @NonNull AppCompatTextView restaurantItemShippingTypeLabel,
      @NonNull ConstraintLayout restaurantItemTopGroup,
      @NonNull AppCompatTextView restaurantItemVip) {
    this.rootView = rootView;
    this.restaurantItemDeliveryTime = restaurantItemDeliveryTime;
    this.restaurantItemIntro = restaurantItemIntro;
    this.restaurantItemMark = restaurantItemMark;
    this.restaurantItemMonthlySale = restaurantItemMonthlySale;
    this.restaurantItemPerCapita = restaurantItemPerCapita;
    this.restaurantItemShippingFree = restaurantItemShippingFree;
    this.restaurantItemShippingTypeLabel = restaurantItemShippingTypeLabel;
    this.restaurantItemTopGroup = restaurantItemTopGroup;
    this.restaurantItemVip = restaurantItemVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListInformationViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent"; otherwise a null parent would pass through inflate
    // and fail later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent and its return
    // value is not needed. If parent already held views with these ids, the lookups return the
    // first match in child order, which may not be a newly inflated view.
    inflater.inflate(R.layout.restaurant_list_information_view_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListInformationViewV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if delivery time
      // is found but restaurant_item_intro is not, id stays at R.id.restaurant_item_intro and only
      // that name is reported, even if later views are also absent.
      id = R.id.restaurant_item_delivery_time;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null for every id if rootView is not a ViewGroup.
      AppCompatTextView restaurantItemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.restaurant_item_intro;
      AppCompatTextView restaurantItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemIntro == null) {
        break missingId;
      }

      id = R.id.restaurant_item_mark;
      AppCompatTextView restaurantItemMark = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemMark == null) {
        break missingId;
      }

      id = R.id.restaurant_item_monthly_sale;
      AppCompatTextView restaurantItemMonthlySale = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemMonthlySale == null) {
        break missingId;
      }

      id = R.id.restaurant_item_per_capita;
      AppCompatTextView restaurantItemPerCapita = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPerCapita == null) {
        break missingId;
      }

      id = R.id.restaurant_item_shipping_free;
      AppCompatTextView restaurantItemShippingFree = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemShippingFree == null) {
        break missingId;
      }

      id = R.id.restaurant_item_shipping_type_label;
      AppCompatTextView restaurantItemShippingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemShippingTypeLabel == null) {
        break missingId;
      }

      id = R.id.restaurant_item_top_group;
      // The result is assigned to a ConstraintLayout, so a view of another class under this id
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout restaurantItemTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemTopGroup == null) {
        break missingId;
      }

      id = R.id.restaurant_item_vip;
      AppCompatTextView restaurantItemVip = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemVip == null) {
        break missingId;
      }

      return new RestaurantListInformationViewV2Binding(rootView, restaurantItemDeliveryTime,
          restaurantItemIntro, restaurantItemMark, restaurantItemMonthlySale,
          restaurantItemPerCapita, restaurantItemShippingFree, restaurantItemShippingTypeLabel,
          restaurantItemTopGroup, restaurantItemVip);
    }
    // Converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
