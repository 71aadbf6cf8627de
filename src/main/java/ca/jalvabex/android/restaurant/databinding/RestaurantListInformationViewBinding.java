/*
 * Binds the restaurant list information view layout to nine typed children: several text views for
 * charges, times, sales and labels, plus one Barrier. inflate puts the layout's views straight
 * into the caller's parent and then binds that parent, so the parent becomes the root. bind looks
 * each child up in a fixed order, creates the binding only when all nine are present, and
 * otherwise throws with the resource name of the first missing id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListInformationViewBinding implements ViewBinding {
  /**
   * The view that bind searched. When created by inflate, this is the caller's parent, so getRoot
   * does not return a freshly created container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView restaurantItemDeliveryCharge;

  @NonNull
  public final AppCompatTextView restaurantItemDeliveryTime;

  /**
   * A ConstraintLayout Barrier is a view object found by id like the others. It is exposed typed
   * as Barrier even though its name calls it a group.
   */
  @NonNull
  public final Barrier restaurantItemGroup;

  @NonNull
  public final AppCompatTextView restaurantItemIntro;

  @NonNull
  public final AppCompatTextView restaurantItemLandingCharges;

  @NonNull
  public final AppCompatTextView restaurantItemMark;

  @NonNull
  public final AppCompatTextView restaurantItemMonthlySale;

  @NonNull
  public final AppCompatTextView restaurantItemPerCapita;

  @NonNull
  public final AppCompatTextView restaurantItemShippingTypeLabel;

  private RestaurantListInformationViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView restaurantItemDeliveryCharge,
      @NonNull AppCompatTextView restaurantItemDeliveryTime, @NonNull Barrier restaurantItemGroup,
      @NonNull AppCompatTextView restaurantItemIntro,
      @NonNull AppCompatTextView restaurantItemLandingCharges,
      @NonNull AppCompatTextView restaurantItemMark,
      @NonNull AppCompatTextView restaurantItemMonthlySale,
      @NonNull AppCompatTextView restaurantItemPerCapita,
      @NonNull AppCompatTextView restaurantItemShippingTypeLabel) {
    this.rootView = rootView;
    this.restaurantItemDeliveryCharge = restaurantItemDeliveryCharge;
    this.restaurantItemDeliveryTime = restaurantItemDeliveryTime;
    this.restaurantItemGroup = restaurantItemGroup;
    this.restaurantItemIntro = restaurantItemIntro;
    this.restaurantItemLandingCharges = restaurantItemLandingCharges;
    this.restaurantItemMark = restaurantItemMark;
    this.restaurantItemMonthlySale = restaurantItemMonthlySale;
    this.restaurantItemPerCapita = restaurantItemPerCapita;
    this.restaurantItemShippingTypeLabel = restaurantItemShippingTypeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated views and is then searched as the root, so a null is
    // rejected early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The return value is not kept since bind is given
    // parent directly.
    inflater.inflate(R.layout.restaurant_list_information_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantListInformationViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought. Falling through to the return means all nine lookups succeeded.
    missingId: {
      id = R.id.restaurant_item_delivery_charge;
      AppCompatTextView restaurantItemDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.restaurant_item_delivery_time;
      AppCompatTextView restaurantItemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.restaurant_item_group;
      // The Barrier is required like every other child. If it is absent, binding fails even when
      // all the text views exist.
      Barrier restaurantItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemGroup == null) {
        break missingId;
      }

      id = R.id.restaurant_item_intro;
      AppCompatTextView restaurantItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemIntro == null) {
        break missingId;
      }

      id = R.id.restaurant_item_landing_charges;
      AppCompatTextView restaurantItemLandingCharges = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLandingCharges == null) {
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

      id = R.id.restaurant_item_shipping_type_label;
      AppCompatTextView restaurantItemShippingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemShippingTypeLabel == null) {
        break missingId;
      }

      return new RestaurantListInformationViewBinding(rootView, restaurantItemDeliveryCharge,
          restaurantItemDeliveryTime, restaurantItemGroup, restaurantItemIntro,
          restaurantItemLandingCharges, restaurantItemMark, restaurantItemMonthlySale,
          restaurantItemPerCapita, restaurantItemShippingTypeLabel);
    }
    // Example: if the first five views are found but restaurant_item_mark is absent, id is
    // R.id.restaurant_item_mark and the message names it. The monthly sale, per capita and
    // shipping label views are never checked, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
