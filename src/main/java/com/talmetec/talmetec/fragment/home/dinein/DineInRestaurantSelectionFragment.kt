/*
 * Adapts the shared restaurant selection screen to dine-in ordering by fixing the menu type and
 * supplying the checkout and meal menu destinations, both sent through NavigationHelper.
 */
package com.talmetec.talmetec.fragment.home.dinein

import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.util.NavigationHelper

class DineInRestaurantSelectionFragment : RestaurantSelectionFragment() {

    override var menuType = MenuType.DINE_IN

    override fun navigateToCheckout() {
        val directions = DineInRestaurantSelectionFragmentDirections.actionToNavCheckout()
        NavigationHelper.navigate(findNavController(), directions)
    }

    override fun navigateToMealMenu() {
        // The meal menu destination receives the single restaurant name kept by the base class.
        val directions = DineInRestaurantSelectionFragmentDirections.actionToMealMenu(
            singleRestaurantName
        )
        NavigationHelper.navigate(findNavController(), directions)
    }
}
