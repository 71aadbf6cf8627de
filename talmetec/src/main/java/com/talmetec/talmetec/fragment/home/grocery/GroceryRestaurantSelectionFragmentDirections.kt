package com.talmetec.talmetec.fragment.home.grocery

import androidx.navigation.NavDirections
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragmentDirections

/** The grocery list's action, as Safe Args makes it: the checkout (the list's own). */
class GroceryRestaurantSelectionFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionToNavCheckout(): NavDirections = RestaurantSelectionFragmentDirections.actionToNavCheckout()
    }
}
