/*
 * Adapts the shared restaurant selection screen to grocery ordering by fixing the menu type and
 * supplying only the checkout destination, so meal menu navigation keeps the base class behaviour.
 */
package com.talmetec.talmetec.fragment.home.grocery

import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.util.NavigationHelper

class GroceryRestaurantSelectionFragment : RestaurantSelectionFragment() {

    override var menuType = MenuType.GROCERY

    override fun navigateToCheckout() {
        val directions = GroceryRestaurantSelectionFragmentDirections.actionToNavCheckout()
        NavigationHelper.navigate(findNavController(), directions)
    }
}
