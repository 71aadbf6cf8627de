package com.talmetec.talmetec.fragment.home.grocery.v1

import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.home.delivery.TitledDirections

/** The grocery menu's action, as Safe Args makes it: one category's meals, titled with its name. */
class GroceryMenuFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionGroceryMenuFragmentToCategoryFragment(title: String): NavDirections =
            TitledDirections(R.id.actionGroceryMenuFragmentToCategoryFragment, title)
    }
}
