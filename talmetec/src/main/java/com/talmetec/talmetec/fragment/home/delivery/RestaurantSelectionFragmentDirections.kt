package com.talmetec.talmetec.fragment.home.delivery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.restaurant.Restaurant

/**
 * The restaurant list's actions, as Safe Args makes them (action ids in res/values/ids_restaurant_selection.xml): the
 * checkout, the meal menu (titled with the one chosen restaurant's name, empty for several), the restaurants of a
 * delivery group (titled, with the restaurant they are bundled with) and the search page.
 */
class RestaurantSelectionFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionToNavCheckout(): NavDirections = ActionOnlyNavDirections(R.id.actionToNavCheckout)

        @JvmStatic
        fun actionToNavMealMenu(title: String): NavDirections = TitledDirections(R.id.actionToNavMealMenu, title)

        @JvmStatic
        fun actionToDeliveryGroupRestaurants(title: String, restaurant: Restaurant): NavDirections =
            TitledDirections(R.id.actionToDeliveryGroupRestaurants, title, restaurant)

        @JvmStatic
        fun actionToSearchMealAndRestaurantFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToSearchMealAndRestaurantFragment)
    }
}
