/*
 * Decides which data-binding class, if any, to build for a given layout id and inflated root view,
 * and translates between binding tags, layout ids and binding variable names. `getDataBinder`
 * first turns the Android layout id into a local index through `layoutIndexes`. It then checks the
 * root view's tag against the single expected string `layout/<name>_0` before constructing the
 * matching binding. `getLayoutId` walks the reverse direction, from tag string to layout id,
 * through `InnerLayoutIdLookup`. `convertBrIdToString` reads `BrIdLookup`. The constants,
 * `layoutIndexes`, the switch and `InnerLayoutIdLookup` must all list the same 26 layouts for
 * lookups in both directions to agree.
 */
package com.talmetec.talmetec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FragmentAddWaitListBinding;
import unnamed.FragmentTalmetecPlusSignUpBinding;
import unnamed.ItemCheckInvalidateCouponBinding;
import unnamed.ItemCouponHorizontalScrollBinding;
import unnamed.ItemCouponListBinding2;
import unnamed.LiBindedSubscriptionPaymentBinding;
import unnamed.LiCancelOrderBinding;
import unnamed.LiCountrySelectionBinding;
import unnamed.LiLoadingUserPortalPaymentsBinding;
import unnamed.LiMissingItemDetailBinding;
import unnamed.LiMissingItemMealAndCustomizationBinding;
import unnamed.LiMissingItemRefundMethodBinding;
import unnamed.LiMissingItemRestaurantBinding;
import unnamed.LiMissingItemTitleBinding;
import unnamed.LiNetworkStateItemBinding;
import unnamed.LiPhoneNumberSelectionBinding;
import unnamed.LiRestaurantSortSelectionBinding;
import unnamed.LiRewardContactBinding;
import unnamed.LiRewardFeedBinding;
import unnamed.LiSelectableOptionBinding;
import unnamed.LiSelfServiceEntryOptionBinding;
import unnamed.LiSelfServiceOptionBinding;
import unnamed.LiSelfServiceOrderOptionBinding;
import unnamed.LiUserPortalPaymentsBinding;
import unnamed.LiUserPortalPerksBinding;
import unnamed.LiWalletNavigateToRestaurantSelectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 on purpose: `SparseIntArray.get` returns 0 for a missing key, so 0
   * can only mean "layout not handled by this mapper".
   */
  private static final int LAYOUT_FRAGMENTADDWAITLIST = 1;

  /**
   * Despite its name, this constant is the index used for `fragment_talmetec_plus_sign_up`; the
   * name appears only here, in the static block and in the switch.
   */
  private static final int LAYOUT_FRAGMENTCHOWBUSPLUSSIGNUP = 2;

  private static final int LAYOUT_ITEMCHECKINVALIDATECOUPON = 3;

  private static final int LAYOUT_ITEMCOUPONHORIZONTALSCROLL = 4;

  private static final int LAYOUT_ITEMCOUPONLIST = 5;

  private static final int LAYOUT_LIBINDEDSUBSCRIPTIONPAYMENT = 6;

  private static final int LAYOUT_LICANCELORDER = 7;

  private static final int LAYOUT_LICOUNTRYSELECTION = 8;

  private static final int LAYOUT_LILOADINGUSERPORTALPAYMENTS = 9;

  private static final int LAYOUT_LIMISSINGITEMDETAIL = 10;

  private static final int LAYOUT_LIMISSINGITEMMEALANDCUSTOMIZATION = 11;

  private static final int LAYOUT_LIMISSINGITEMREFUNDMETHOD = 12;

  private static final int LAYOUT_LIMISSINGITEMRESTAURANT = 13;

  private static final int LAYOUT_LIMISSINGITEMTITLE = 14;

  private static final int LAYOUT_LINETWORKSTATEITEM = 15;

  private static final int LAYOUT_LIPHONENUMBERSELECTION = 16;

  private static final int LAYOUT_LIRESTAURANTSORTSELECTION = 17;

  private static final int LAYOUT_LIREWARDCONTACT = 18;

  private static final int LAYOUT_LIREWARDFEED = 19;

  private static final int LAYOUT_LISELECTABLEOPTION = 20;

  private static final int LAYOUT_LISELFSERVICEENTRYOPTION = 21;

  private static final int LAYOUT_LISELFSERVICEOPTION = 22;

  private static final int LAYOUT_LISELFSERVICEORDEROPTION = 23;

  private static final int LAYOUT_LIUSERPORTALPAYMENTS = 24;

  private static final int LAYOUT_LIUSERPORTALPERKS = 25;

  private static final int LAYOUT_LIWALLETNAVIGATETORESTAURANTSELECTION = 26;

  /**
   * Capacity 26 matches the number of layouts registered below. Keys are `R.layout` ids and values
   * are the local indexes 1 to 26.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(26);

  static {
    // Each layout resource is registered once. Adding a layout needs an entry here, a new
    // constant, a switch case in `getDataBinder` and a tag entry in `InnerLayoutIdLookup`.
    layoutIndexes.put(R.layout.fragment_add_wait_list, LAYOUT_FRAGMENTADDWAITLIST);
    layoutIndexes.put(R.layout.fragment_talmetec_plus_sign_up, LAYOUT_FRAGMENTCHOWBUSPLUSSIGNUP);
    layoutIndexes.put(R.layout.item_check_invalidate_coupon, LAYOUT_ITEMCHECKINVALIDATECOUPON);
    layoutIndexes.put(R.layout.item_coupon_horizontal_scroll, LAYOUT_ITEMCOUPONHORIZONTALSCROLL);
    layoutIndexes.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    layoutIndexes.put(R.layout.li_binded_subscription_payment, LAYOUT_LIBINDEDSUBSCRIPTIONPAYMENT);
    layoutIndexes.put(R.layout.li_cancel_order, LAYOUT_LICANCELORDER);
    layoutIndexes.put(R.layout.li_country_selection, LAYOUT_LICOUNTRYSELECTION);
    layoutIndexes.put(R.layout.li_loading_user_portal_payments, LAYOUT_LILOADINGUSERPORTALPAYMENTS);
    layoutIndexes.put(R.layout.li_missing_item_detail, LAYOUT_LIMISSINGITEMDETAIL);
    layoutIndexes.put(R.layout.li_missing_item_meal_and_customization, LAYOUT_LIMISSINGITEMMEALANDCUSTOMIZATION);
    layoutIndexes.put(R.layout.li_missing_item_refund_method, LAYOUT_LIMISSINGITEMREFUNDMETHOD);
    layoutIndexes.put(R.layout.li_missing_item_restaurant, LAYOUT_LIMISSINGITEMRESTAURANT);
    layoutIndexes.put(R.layout.li_missing_item_title, LAYOUT_LIMISSINGITEMTITLE);
    layoutIndexes.put(R.layout.li_network_state_item, LAYOUT_LINETWORKSTATEITEM);
    layoutIndexes.put(R.layout.li_phone_number_selection, LAYOUT_LIPHONENUMBERSELECTION);
    layoutIndexes.put(R.layout.li_restaurant_sort_selection, LAYOUT_LIRESTAURANTSORTSELECTION);
    layoutIndexes.put(R.layout.li_reward_contact, LAYOUT_LIREWARDCONTACT);
    layoutIndexes.put(R.layout.li_reward_feed, LAYOUT_LIREWARDFEED);
    layoutIndexes.put(R.layout.li_selectable_option, LAYOUT_LISELECTABLEOPTION);
    layoutIndexes.put(R.layout.li_self_service_entry_option, LAYOUT_LISELFSERVICEENTRYOPTION);
    layoutIndexes.put(R.layout.li_self_service_option, LAYOUT_LISELFSERVICEOPTION);
    layoutIndexes.put(R.layout.li_self_service_order_option, LAYOUT_LISELFSERVICEORDEROPTION);
    layoutIndexes.put(R.layout.li_user_portal_payments, LAYOUT_LIUSERPORTALPAYMENTS);
    layoutIndexes.put(R.layout.li_user_portal_perks, LAYOUT_LIUSERPORTALPERKS);
    layoutIndexes.put(R.layout.li_wallet_navigate_to_restaurant_selection, LAYOUT_LIWALLETNAVIGATETORESTAURANTSELECTION);
  }

  /**
   * Returns a new one-element list holding a new instance of the library's base-adapters mapper on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in `BrIdLookup`. Ids outside 0 to 11 have no entry, so `SparseArray.get`
    // returns null for them.
    return BrIdLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 here, which skips straight to the null return at the end.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a view from any registered layout without a tag
      // fails here rather than with the per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through. For example, a
      // view inflated from `li_cancel_order` must carry the tag `layout/li_cancel_order_0` to get
      // a `LiCancelOrderBinding`. Any other tag throws `IllegalArgumentException`, naming the
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDWAITLIST: {
          if ("layout/fragment_add_wait_list_0".equals(tag)) {
            return new FragmentAddWaitListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_wait_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOWBUSPLUSSIGNUP: {
          if ("layout/fragment_talmetec_plus_sign_up_0".equals(tag)) {
            return new FragmentTalmetecPlusSignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talmetec_plus_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINVALIDATECOUPON: {
          if ("layout/item_check_invalidate_coupon_0".equals(tag)) {
            return new ItemCheckInvalidateCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_invalidate_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONHORIZONTALSCROLL: {
          if ("layout/item_coupon_horizontal_scroll_0".equals(tag)) {
            return new ItemCouponHorizontalScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_horizontal_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONLIST: {
          if ("layout/item_coupon_list_0".equals(tag)) {
            // The class built for `item_coupon_list` is `ItemCouponListBinding2`, so the pattern
            // of naming the binding after the layout does not hold for this case.
            return new ItemCouponListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBINDEDSUBSCRIPTIONPAYMENT: {
          if ("layout/li_binded_subscription_payment_0".equals(tag)) {
            return new LiBindedSubscriptionPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_binded_subscription_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICANCELORDER: {
          if ("layout/li_cancel_order_0".equals(tag)) {
            return new LiCancelOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_cancel_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LICOUNTRYSELECTION: {
          if ("layout/li_country_selection_0".equals(tag)) {
            return new LiCountrySelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LILOADINGUSERPORTALPAYMENTS: {
          if ("layout/li_loading_user_portal_payments_0".equals(tag)) {
            return new LiLoadingUserPortalPaymentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_loading_user_portal_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMISSINGITEMDETAIL: {
          if ("layout/li_missing_item_detail_0".equals(tag)) {
            return new LiMissingItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_missing_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMISSINGITEMMEALANDCUSTOMIZATION: {
          if ("layout/li_missing_item_meal_and_customization_0".equals(tag)) {
            return new LiMissingItemMealAndCustomizationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_missing_item_meal_and_customization is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMISSINGITEMREFUNDMETHOD: {
          if ("layout/li_missing_item_refund_method_0".equals(tag)) {
            return new LiMissingItemRefundMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_missing_item_refund_method is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMISSINGITEMRESTAURANT: {
          if ("layout/li_missing_item_restaurant_0".equals(tag)) {
            return new LiMissingItemRestaurantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_missing_item_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMISSINGITEMTITLE: {
          if ("layout/li_missing_item_title_0".equals(tag)) {
            return new LiMissingItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_missing_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LINETWORKSTATEITEM: {
          if ("layout/li_network_state_item_0".equals(tag)) {
            return new LiNetworkStateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_network_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIPHONENUMBERSELECTION: {
          if ("layout/li_phone_number_selection_0".equals(tag)) {
            return new LiPhoneNumberSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_phone_number_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LIRESTAURANTSORTSELECTION: {
          if ("layout/li_restaurant_sort_selection_0".equals(tag)) {
            return new LiRestaurantSortSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_restaurant_sort_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LIREWARDCONTACT: {
          if ("layout/li_reward_contact_0".equals(tag)) {
            return new LiRewardContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_reward_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LIREWARDFEED: {
          if ("layout/li_reward_feed_0".equals(tag)) {
            return new LiRewardFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_reward_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LISELECTABLEOPTION: {
          if ("layout/li_selectable_option_0".equals(tag)) {
            return new LiSelectableOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_selectable_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISELFSERVICEENTRYOPTION: {
          if ("layout/li_self_service_entry_option_0".equals(tag)) {
            return new LiSelfServiceEntryOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_self_service_entry_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISELFSERVICEOPTION: {
          if ("layout/li_self_service_option_0".equals(tag)) {
            return new LiSelfServiceOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_self_service_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISELFSERVICEORDEROPTION: {
          if ("layout/li_self_service_order_option_0".equals(tag)) {
            return new LiSelfServiceOrderOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_self_service_order_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LIUSERPORTALPAYMENTS: {
          if ("layout/li_user_portal_payments_0".equals(tag)) {
            return new LiUserPortalPaymentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_user_portal_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_LIUSERPORTALPERKS: {
          if ("layout/li_user_portal_perks_0".equals(tag)) {
            return new LiUserPortalPerksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_user_portal_perks is invalid. Received: " + tag);
        }
        case  LAYOUT_LIWALLETNAVIGATETORESTAURANTSELECTION: {
          if ("layout/li_wallet_navigate_to_restaurant_selection_0".equals(tag)) {
            return new LiWalletNavigateToRestaurantSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_wallet_navigate_to_restaurant_selection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from `layoutIndexes`; callers get null rather than an
    // exception.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map, matching the "not found" result below.
    if (tag == null) {
      return 0;
    }
    // Example: the tag `layout/li_reward_feed_0` returns `R.layout.li_reward_feed`. An unknown tag
    // gets null from the map, and the next line turns that into 0 so the unboxing cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before `views[0]` would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For a registered layout only the first view's tag is checked, and a null tag throws.
    // Otherwise the method falls through, so this overload never constructs a binding: it returns
    // null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Held in a nested class, so the map is filled only when `getLayoutId` first reads `sKeys` and
   * triggers class initialisation. Its keys must match the tag strings compared in `getDataBinder`
   * exactly.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 26 tags, one per registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/fragment_add_wait_list_0", R.layout.fragment_add_wait_list);
      sKeys.put("layout/fragment_talmetec_plus_sign_up_0", R.layout.fragment_talmetec_plus_sign_up);
      sKeys.put("layout/item_check_invalidate_coupon_0", R.layout.item_check_invalidate_coupon);
      sKeys.put("layout/item_coupon_horizontal_scroll_0", R.layout.item_coupon_horizontal_scroll);
      sKeys.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
      sKeys.put("layout/li_binded_subscription_payment_0", R.layout.li_binded_subscription_payment);
      sKeys.put("layout/li_cancel_order_0", R.layout.li_cancel_order);
      sKeys.put("layout/li_country_selection_0", R.layout.li_country_selection);
      sKeys.put("layout/li_loading_user_portal_payments_0", R.layout.li_loading_user_portal_payments);
      sKeys.put("layout/li_missing_item_detail_0", R.layout.li_missing_item_detail);
      sKeys.put("layout/li_missing_item_meal_and_customization_0", R.layout.li_missing_item_meal_and_customization);
      sKeys.put("layout/li_missing_item_refund_method_0", R.layout.li_missing_item_refund_method);
      sKeys.put("layout/li_missing_item_restaurant_0", R.layout.li_missing_item_restaurant);
      sKeys.put("layout/li_missing_item_title_0", R.layout.li_missing_item_title);
      sKeys.put("layout/li_network_state_item_0", R.layout.li_network_state_item);
      sKeys.put("layout/li_phone_number_selection_0", R.layout.li_phone_number_selection);
      sKeys.put("layout/li_restaurant_sort_selection_0", R.layout.li_restaurant_sort_selection);
      sKeys.put("layout/li_reward_contact_0", R.layout.li_reward_contact);
      sKeys.put("layout/li_reward_feed_0", R.layout.li_reward_feed);
      sKeys.put("layout/li_selectable_option_0", R.layout.li_selectable_option);
      sKeys.put("layout/li_self_service_entry_option_0", R.layout.li_self_service_entry_option);
      sKeys.put("layout/li_self_service_option_0", R.layout.li_self_service_option);
      sKeys.put("layout/li_self_service_order_option_0", R.layout.li_self_service_order_option);
      sKeys.put("layout/li_user_portal_payments_0", R.layout.li_user_portal_payments);
      sKeys.put("layout/li_user_portal_perks_0", R.layout.li_user_portal_perks);
      sKeys.put("layout/li_wallet_navigate_to_restaurant_selection_0", R.layout.li_wallet_navigate_to_restaurant_selection);
    }
  }

  // Maps binding variable ids to their names.
  private static class BrIdLookup {
    /**
     * Ids run contiguously from 0 to 11, with `_all` at 0. Capacity 12 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "formattedText");
      sKeys.put(2, "listener");
      sKeys.put(3, "obj");
      sKeys.put(4, "position");
      sKeys.put(5, "restaurantViewModel");
      sKeys.put(6, "selectReceiverViewModel");
      sKeys.put(7, "selectedPosition");
      sKeys.put(8, "shouldShowInvalidStatus");
      sKeys.put(9, "showCheckImage");
      sKeys.put(10, "showDetailTitle");
      sKeys.put(11, "viewModel");
    }
  }
}
