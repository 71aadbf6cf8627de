package com.talmetec.talmetec.fragment.home.grocery.v1

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.restaurant.Restaurant

/**
 * The grocery menu's arguments, in the form Safe Args makes them: the store under "restaurant" and whether its name is
 * shown, under "isShowRestaurantName" (the keys the grocery tab and the restaurant list put them under).
 */
data class GroceryMenuFragmentArgs(val restaurant: Restaurant? = null, val showRestaurantName: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroceryMenuFragmentArgs =
            GroceryMenuFragmentArgs(bundle.getSerializable("restaurant") as? Restaurant, bundle.getBoolean("isShowRestaurantName"))
    }
}
