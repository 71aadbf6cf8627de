package com.talmetec.talmetec.fragment.meal

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.home.enums.MenuType

/**
 * The restaurants' menu actions, as Safe Args makes them (action ids in res/values/ids_meal_menu.xml): the meal
 * search, and the checkout of the menu's cart (its type under "type", as CheckoutFragmentArgs reads it).
 */
object RestaurantsMealMenuFragmentDirections {
    @JvmStatic
    fun actionFragmentToSearchMealFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionFragmentToSearchMealFragment)

    @JvmStatic
    fun actionFragmentToNavCheckout(type: MenuType): NavDirections = object : NavDirections {
        override val actionId = R.id.actionFragmentToNavCheckout
        override val arguments = Bundle().apply { putSerializable("type", type) }
    }
}
