package com.talmetec.talmetec.fragment.home.delivery

import android.os.Bundle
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
    private data class ActionToNavMealMenu(val title: String) : NavDirections {
        override val actionId: Int = R.id.actionToNavMealMenu
        override val arguments: Bundle get() = Bundle().apply { putString("title", title) }
    }

    private data class ActionToDeliveryGroupRestaurants(val title: String, val restaurant: Restaurant) : NavDirections {
        override val actionId: Int = R.id.actionToDeliveryGroupRestaurants
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putSerializable("restaurant", restaurant)
            }
    }

    companion object {
        @JvmStatic
        fun actionToNavCheckout(): NavDirections = ActionOnlyNavDirections(R.id.actionToNavCheckout)

        @JvmStatic
        fun actionToNavMealMenu(title: String): NavDirections = ActionToNavMealMenu(title)

        @JvmStatic
        fun actionToDeliveryGroupRestaurants(title: String, restaurant: Restaurant): NavDirections =
            ActionToDeliveryGroupRestaurants(title, restaurant)

        @JvmStatic
        fun actionToSearchMealAndRestaurantFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToSearchMealAndRestaurantFragment)
    }
}
