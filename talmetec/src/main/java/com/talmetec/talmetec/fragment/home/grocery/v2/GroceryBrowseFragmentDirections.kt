package com.talmetec.talmetec.fragment.home.grocery.v2

import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.home.delivery.TitledDirections

/** The grocery store page's actions, as Safe Args makes them: a titled category page and a titled collection page. */
class GroceryBrowseFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun toCategory(title: String): NavDirections = TitledDirections(R.id.toCategory, title)

        @JvmStatic
        fun toCollection(title: String): NavDirections = TitledDirections(R.id.toCollection, title)
    }
}
