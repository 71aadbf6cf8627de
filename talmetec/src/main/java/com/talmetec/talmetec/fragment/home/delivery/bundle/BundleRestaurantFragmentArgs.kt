package com.talmetec.talmetec.fragment.home.delivery.bundle

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.restaurant.Restaurant

/**
 * The bundle screen's argument, in the form Safe Args makes it (`navArgs()` reads it through `fromBundle`): the main
 * restaurant the other restaurants of its delivery group are bundled with, under "restaurant".
 */
data class BundleRestaurantFragmentArgs(val restaurant: Restaurant) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("restaurant", restaurant) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundleRestaurantFragmentArgs =
            BundleRestaurantFragmentArgs(bundle.getSerializable("restaurant") as Restaurant)
    }
}
