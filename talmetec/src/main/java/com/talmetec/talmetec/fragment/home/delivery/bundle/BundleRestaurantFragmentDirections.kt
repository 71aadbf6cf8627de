package com.talmetec.talmetec.fragment.home.delivery.bundle

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R

/**
 * The bundle screen's action, as Safe Args makes it: on to the bundle's summary, titled with the one chosen
 * restaurant's name (empty for several); action id in res/values/ids_bundle.xml.
 */
class BundleRestaurantFragmentDirections private constructor() {
    private data class ToBundleSummary(val title: String) : NavDirections {
        override val actionId: Int = R.id.toBundleSummary
        override val arguments: Bundle get() = Bundle().apply { putString("title", title) }
    }

    companion object {
        @JvmStatic
        fun toBundleSummary(title: String): NavDirections = ToBundleSummary(title)
    }
}
