/*
 * Holds typed references to the twenty-five views of the restaurant_list_search_information_view
 * layout, plus the root, so callers can read and change them without repeated id lookups. inflate
 * puts the layout straight into a required parent and then binds that parent, so the parent itself
 * becomes the root. bind looks up every child id in a fixed order and builds the binding only when
 * all of them are found. The first id that is missing stops the lookups and is reported by its
 * resource name in a NullPointerException. The views form five sections (delivery charge, mark,
 * monthly sale, per capita, vip), each with its own Barrier and Group.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view binding for restaurant_list_search_information_view.
 */
@SuppressWarnings("all")
public final class RestaurantListSearchInformationViewBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because it is whatever view bind was given;
   * after inflate that is the caller's parent, not a view created from this layout.
   */
  private final View rootView;

  /**
   * Delivery charge section: a Barrier, content text, Group, plain line View and title text.
   * Barrier and Group are ConstraintLayout helpers that act on the views they reference in the
   * layout and show no content of their own.
   */
  @NonNull
  public final Barrier searchRestaurantItemDeliveryChargeBarrier;

  @NonNull
  public final AppCompatTextView searchRestaurantItemDeliveryChargeContent;

  @NonNull
  public final Group searchRestaurantItemDeliveryChargeGroup;

  @NonNull
  public final View searchRestaurantItemDeliveryChargeLine;

  @NonNull
  public final AppCompatTextView searchRestaurantItemDeliveryChargeTitle;

  /**
   * The mark section has a different shape from the others: an icon, a no-score text and a
   * quantity text in place of the content, line and title views, plus its own Barrier and Group.
   */
  @NonNull
  public final Barrier searchRestaurantItemMarkBarrier;

  @NonNull
  public final Group searchRestaurantItemMarkGroup;

  @NonNull
  public final AppCompatImageView searchRestaurantItemMarkIcon;

  @NonNull
  public final AppCompatTextView searchRestaurantItemMarkNoScore;

  @NonNull
  public final AppCompatTextView searchRestaurantItemMarkQuantity;

  /**
   * Monthly sale section, with the same five-view shape as delivery charge: barrier, content,
   * group, line and title.
   */
  @NonNull
  public final Barrier searchRestaurantItemMonthlySaleBarrier;

  @NonNull
  public final AppCompatTextView searchRestaurantItemMonthlySaleContent;

  @NonNull
  public final Group searchRestaurantItemMonthlySaleGroup;

  @NonNull
  public final View searchRestaurantItemMonthlySaleLine;

  @NonNull
  public final AppCompatTextView searchRestaurantItemMonthlySaleTitle;

  /**
   * Per capita section, with the same barrier, content, group, line and title shape.
   */
  @NonNull
  public final Barrier searchRestaurantItemPerCapitaBarrier;

  @NonNull
  public final AppCompatTextView searchRestaurantItemPerCapitaContent;

  @NonNull
  public final Group searchRestaurantItemPerCapitaGroup;

  @NonNull
  public final View searchRestaurantItemPerCapitaLine;

  @NonNull
  public final AppCompatTextView searchRestaurantItemPerCapitaTitle;

  /**
   * Vip section, with the same shape; its title is the last view that bind looks up.
   */
  @NonNull
  public final Barrier searchRestaurantItemVipBarrier;

  @NonNull
  public final AppCompatTextView searchRestaurantItemVipContent;

  @NonNull
  public final Group searchRestaurantItemVipGroup;

  @NonNull
  public final View searchRestaurantItemVipLine;

  @NonNull
  public final AppCompatTextView searchRestaurantItemVipTitle;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * arguments must follow the field order exactly: many of them share a type, so swapping two
   * would still compile and would silently wire the wrong view to a field.
   */
  private RestaurantListSearchInformationViewBinding(@NonNull View rootView,
      @NonNull Barrier searchRestaurantItemDeliveryChargeBarrier,
      @NonNull AppCompatTextView searchRestaurantItemDeliveryChargeContent,
      @NonNull Group searchRestaurantItemDeliveryChargeGroup,
      @NonNull View searchRestaurantItemDeliveryChargeLine,
      @NonNull AppCompatTextView searchRestaurantItemDeliveryChargeTitle,
      @NonNull Barrier searchRestaurantItemMarkBarrier, @NonNull Group searchRestaurantItemMarkGroup,
      @NonNull AppCompatImageView searchRestaurantItemMarkIcon,
      @NonNull AppCompatTextView searchRestaurantItemMarkNoScore,
      @NonNull AppCompatTextView searchRestaurantItemMarkQuantity,
      @NonNull Barrier searchRestaurantItemMonthlySaleBarrier,
      @NonNull AppCompatTextView searchRestaurantItemMonthlySaleContent,
      @NonNull Group searchRestaurantItemMonthlySaleGroup,
      @NonNull View searchRestaurantItemMonthlySaleLine,
      @NonNull AppCompatTextView searchRestaurantItemMonthlySaleTitle,
      @NonNull Barrier searchRestaurantItemPerCapitaBarrier,
      @NonNull AppCompatTextView searchRestaurantItemPerCapitaContent,
      @NonNull Group searchRestaurantItemPerCapitaGroup,
      @NonNull View searchRestaurantItemPerCapitaLine,
      @NonNull AppCompatTextView searchRestaurantItemPerCapitaTitle,
      @NonNull Barrier searchRestaurantItemVipBarrier,
      @NonNull AppCompatTextView searchRestaurantItemVipContent,
      @NonNull Group searchRestaurantItemVipGroup, @NonNull View searchRestaurantItemVipLine,
      @NonNull AppCompatTextView searchRestaurantItemVipTitle) {
    this.rootView = rootView;
    this.searchRestaurantItemDeliveryChargeBarrier = searchRestaurantItemDeliveryChargeBarrier;
    this.searchRestaurantItemDeliveryChargeContent = searchRestaurantItemDeliveryChargeContent;
    this.searchRestaurantItemDeliveryChargeGroup = searchRestaurantItemDeliveryChargeGroup;
    this.searchRestaurantItemDeliveryChargeLine = searchRestaurantItemDeliveryChargeLine;
    this.searchRestaurantItemDeliveryChargeTitle = searchRestaurantItemDeliveryChargeTitle;
    this.searchRestaurantItemMarkBarrier = searchRestaurantItemMarkBarrier;
    this.searchRestaurantItemMarkGroup = searchRestaurantItemMarkGroup;
    this.searchRestaurantItemMarkIcon = searchRestaurantItemMarkIcon;
    this.searchRestaurantItemMarkNoScore = searchRestaurantItemMarkNoScore;
    this.searchRestaurantItemMarkQuantity = searchRestaurantItemMarkQuantity;
    this.searchRestaurantItemMonthlySaleBarrier = searchRestaurantItemMonthlySaleBarrier;
    this.searchRestaurantItemMonthlySaleContent = searchRestaurantItemMonthlySaleContent;
    this.searchRestaurantItemMonthlySaleGroup = searchRestaurantItemMonthlySaleGroup;
    this.searchRestaurantItemMonthlySaleLine = searchRestaurantItemMonthlySaleLine;
    this.searchRestaurantItemMonthlySaleTitle = searchRestaurantItemMonthlySaleTitle;
    this.searchRestaurantItemPerCapitaBarrier = searchRestaurantItemPerCapitaBarrier;
    this.searchRestaurantItemPerCapitaContent = searchRestaurantItemPerCapitaContent;
    this.searchRestaurantItemPerCapitaGroup = searchRestaurantItemPerCapitaGroup;
    this.searchRestaurantItemPerCapitaLine = searchRestaurantItemPerCapitaLine;
    this.searchRestaurantItemPerCapitaTitle = searchRestaurantItemPerCapitaTitle;
    this.searchRestaurantItemVipBarrier = searchRestaurantItemVipBarrier;
    this.searchRestaurantItemVipContent = searchRestaurantItemVipContent;
    this.searchRestaurantItemVipGroup = searchRestaurantItemVipGroup;
    this.searchRestaurantItemVipLine = searchRestaurantItemVipLine;
    this.searchRestaurantItemVipTitle = searchRestaurantItemVipTitle;
  }

  /**
   * Returns the view that bind was given; after inflate this is the caller's parent, which may
   * also hold views that are not part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent option: the layout's views are always added to parent, so parent must be
   * non-null, and the returned binding's root is parent itself.
   */
  @NonNull
  public static RestaurantListSearchInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a NullPointerException whose message
    // is parent rather than with an error from the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it. Its return
    // value is not kept because the lookups start from parent anyway.
    inflater.inflate(R.layout.restaurant_list_search_information_view, parent);
    // The lookups run from parent, so every required id must be reachable among parent's children.
    return bind(parent);
  }

  /**
   * Accepts any view whose children include all twenty-five required ids. The root itself is never
   * cast, so its own type is not constrained.
   */
  @NonNull
  public static RestaurantListSearchInformationViewBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out of it, skipping the return and falling through to
    // the error path while id still holds the id that failed.
    missingId: {
      // id is set before each lookup so that on failure it names the missing view. The lookup
      // order decides which view is reported: if both the delivery charge barrier and the vip
      // title are absent, only the barrier is named.
      id = R.id.search_restaurant_item_delivery_charge_barrier;
      // findChildViewById searches rootView's children, not rootView itself. Its generic result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      Barrier searchRestaurantItemDeliveryChargeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemDeliveryChargeBarrier == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_delivery_charge_content;
      AppCompatTextView searchRestaurantItemDeliveryChargeContent = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemDeliveryChargeContent == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_delivery_charge_group;
      Group searchRestaurantItemDeliveryChargeGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemDeliveryChargeGroup == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_delivery_charge_line;
      View searchRestaurantItemDeliveryChargeLine = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemDeliveryChargeLine == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_delivery_charge_title;
      AppCompatTextView searchRestaurantItemDeliveryChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemDeliveryChargeTitle == null) {
        break missingId;
      }

      // The mark section is looked up in the order barrier, group, icon, no score, quantity, so a
      // layout missing several of these reports the barrier first.
      id = R.id.search_restaurant_item_mark_barrier;
      Barrier searchRestaurantItemMarkBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMarkBarrier == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_mark_group;
      Group searchRestaurantItemMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMarkGroup == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_mark_icon;
      AppCompatImageView searchRestaurantItemMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMarkIcon == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_mark_no_score;
      AppCompatTextView searchRestaurantItemMarkNoScore = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMarkNoScore == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_mark_quantity;
      AppCompatTextView searchRestaurantItemMarkQuantity = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMarkQuantity == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_monthly_sale_barrier;
      Barrier searchRestaurantItemMonthlySaleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMonthlySaleBarrier == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_monthly_sale_content;
      AppCompatTextView searchRestaurantItemMonthlySaleContent = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMonthlySaleContent == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_monthly_sale_group;
      Group searchRestaurantItemMonthlySaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMonthlySaleGroup == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_monthly_sale_line;
      View searchRestaurantItemMonthlySaleLine = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMonthlySaleLine == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_monthly_sale_title;
      AppCompatTextView searchRestaurantItemMonthlySaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemMonthlySaleTitle == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_per_capita_barrier;
      Barrier searchRestaurantItemPerCapitaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemPerCapitaBarrier == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_per_capita_content;
      AppCompatTextView searchRestaurantItemPerCapitaContent = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemPerCapitaContent == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_per_capita_group;
      Group searchRestaurantItemPerCapitaGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemPerCapitaGroup == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_per_capita_line;
      View searchRestaurantItemPerCapitaLine = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemPerCapitaLine == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_per_capita_title;
      AppCompatTextView searchRestaurantItemPerCapitaTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemPerCapitaTitle == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_vip_barrier;
      Barrier searchRestaurantItemVipBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemVipBarrier == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_vip_content;
      AppCompatTextView searchRestaurantItemVipContent = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemVipContent == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_vip_group;
      Group searchRestaurantItemVipGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemVipGroup == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_vip_line;
      View searchRestaurantItemVipLine = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemVipLine == null) {
        break missingId;
      }

      id = R.id.search_restaurant_item_vip_title;
      AppCompatTextView searchRestaurantItemVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRestaurantItemVipTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null, so every @NonNull field
      // holds a real view.
      return new RestaurantListSearchInformationViewBinding(rootView,
          searchRestaurantItemDeliveryChargeBarrier, searchRestaurantItemDeliveryChargeContent,
          searchRestaurantItemDeliveryChargeGroup, searchRestaurantItemDeliveryChargeLine,
          searchRestaurantItemDeliveryChargeTitle, searchRestaurantItemMarkBarrier,
          searchRestaurantItemMarkGroup, searchRestaurantItemMarkIcon,
          searchRestaurantItemMarkNoScore, searchRestaurantItemMarkQuantity,
          searchRestaurantItemMonthlySaleBarrier, searchRestaurantItemMonthlySaleContent,
          searchRestaurantItemMonthlySaleGroup, searchRestaurantItemMonthlySaleLine,
          searchRestaurantItemMonthlySaleTitle, searchRestaurantItemPerCapitaBarrier,
          searchRestaurantItemPerCapitaContent, searchRestaurantItemPerCapitaGroup,
          searchRestaurantItemPerCapitaLine, searchRestaurantItemPerCapitaTitle,
          searchRestaurantItemVipBarrier, searchRestaurantItemVipContent, searchRestaurantItemVipGroup,
          searchRestaurantItemVipLine, searchRestaurantItemVipTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message points at one exact
    // id. If the id cannot be resolved it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with the same exception type as the null parent check in inflate;
    // only the message tells the two failures apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
