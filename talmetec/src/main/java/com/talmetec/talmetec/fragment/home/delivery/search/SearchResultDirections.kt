package com.talmetec.talmetec.fragment.home.delivery.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.restaurant.Restaurant

/**
 * The search results' actions, as Safe Args makes them: to the dinner menu of the chosen restaurants (titled with
 * the one restaurant's name, empty for several), and to one restaurant's menu (its name as the title); action ids in
 * res/values/ids_search.xml.
 */
class SearchResultDirections private constructor() {
    private data class ToDinnerMenu(val title: String) : NavDirections {
        override val actionId: Int = R.id.toDinnerMenu
        override val arguments: Bundle get() = Bundle().apply { putString("title", title) }
    }

    private data class ToRestaurantMenu(val title: String, val restaurant: Restaurant) : NavDirections {
        override val actionId: Int = R.id.toRestaurantMenu
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putSerializable("restaurant", restaurant)
            }
    }

    companion object {
        @JvmStatic
        fun toDinnerMenu(title: String): NavDirections = ToDinnerMenu(title)

        @JvmStatic
        fun toRestaurantMenu(title: String, restaurant: Restaurant): NavDirections = ToRestaurantMenu(title, restaurant)
    }
}
