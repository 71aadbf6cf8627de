package com.talmetec.talmetec.fragment.home.delivery.search

import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.home.delivery.TitledDirections
import com.talmetec.talmetec.model.restaurant.Restaurant

/**
 * The search results' actions, as Safe Args makes them: to the dinner menu of the chosen restaurants (titled with
 * the one restaurant's name, empty for several), and to one restaurant's menu (its name as the title); action ids in
 * res/values/ids_search.xml.
 */
class SearchResultDirections private constructor() {
    companion object {
        @JvmStatic
        fun toDinnerMenu(title: String): NavDirections = TitledDirections(R.id.toDinnerMenu, title)

        @JvmStatic
        fun toRestaurantMenu(title: String, restaurant: Restaurant): NavDirections =
            TitledDirections(R.id.toRestaurantMenu, title, restaurant)
    }
}
