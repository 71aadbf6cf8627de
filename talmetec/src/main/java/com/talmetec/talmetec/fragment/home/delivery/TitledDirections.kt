package com.talmetec.talmetec.fragment.home.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.model.restaurant.Restaurant

/** An action to a menu or list titled by "title", with the restaurant it is about under "restaurant" when one is. */
data class TitledDirections(override val actionId: Int, val title: String, val restaurant: Restaurant? = null) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            restaurant?.let { putSerializable("restaurant", it) }
        }
}
