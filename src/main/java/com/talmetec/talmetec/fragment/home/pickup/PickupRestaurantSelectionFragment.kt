/*
 * Adapts the shared restaurant selection screen to pickup ordering. It fixes the menu type, swaps
 * in a pickup-specific adapter and supplies the checkout and meal menu destinations. Pre-order
 * taps are handled by storing the meal and then selecting its restaurant.
 */
package com.talmetec.talmetec.fragment.home.pickup

import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.adapter.PickupRestaurantAdapter
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.NavigationHelper

class PickupRestaurantSelectionFragment : RestaurantSelectionFragment() {

    /**
     * While menuType stays PICKUP this is false, even when the base class reports a restricted
     * menu.
     */
    override val isRestrictedMenu: Boolean
        get() = super.isRestrictedMenu && menuType != MenuType.PICKUP

    override var menuType = MenuType.PICKUP

    override fun createAdapter(): RestaurantSelectionItemAdapter {
        return PickupRestaurantAdapter(ArrayList(), this@PickupRestaurantSelectionFragment, viewLifecycleOwner)
    }

    override fun navigateToCheckout() {
        val directions = PickupRestaurantSelectionFragmentDirections.actionToNavCheckout()
        NavigationHelper.navigate(findNavController(), directions)
    }

    override fun navigateToMealMenu() {
        val directions = PickupRestaurantSelectionFragmentDirections.actionToMealMenu(
            singleRestaurantName
        )
        NavigationHelper.navigate(findNavController(), directions)
    }

    /**
     * Ignores meals with no restaurant, or when the menu is restricted; otherwise
     * deliverySelectedMeal is set before didSelectRestaurant runs.
     */
    override fun onClickPreorderMeal(sectionTitle: String, meal: Meal) {
        val restaurant = meal.restaurant ?: return

        if (isRestrictedMenu) return

        deliverySelectedMeal = meal
        didSelectRestaurant(restaurant)
    }
}
