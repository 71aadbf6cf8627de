package com.talmetec.talmetec.fragment.home.grocery.v2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.restaurant.Restaurant

/** The grocery store page's argument, in the form Safe Args makes it: the store, under "restaurant" (as the grocery tab puts it). */
data class GroceryBrowseFragmentArgs(val restaurant: Restaurant? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroceryBrowseFragmentArgs =
            GroceryBrowseFragmentArgs(bundle.getSerializable("restaurant") as? Restaurant)
    }
}
