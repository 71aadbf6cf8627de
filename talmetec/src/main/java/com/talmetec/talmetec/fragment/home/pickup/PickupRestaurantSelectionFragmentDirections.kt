package com.talmetec.talmetec.fragment.home.pickup

import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragmentDirections
import com.talmetec.talmetec.fragment.home.delivery.TitledDirections

/** The pickup (and dine-in) list's actions, as Safe Args makes them: the checkout (the list's own) and the titled meal menu. */
class PickupRestaurantSelectionFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionToNavCheckout(): NavDirections = RestaurantSelectionFragmentDirections.actionToNavCheckout()

        @JvmStatic
        fun actionToMealMenu(title: String): NavDirections = TitledDirections(R.id.actionToMealMenu, title)
    }
}
