package com.talmetec.talmetec.fragment.home.grocery.v2.search

import android.os.Bundle
import androidx.navigation.NavArgs

/** The grocery search page's argument, in the form Safe Args makes it: the search field's hint, under "searchHint". */
data class GrocerySearchFragmentArgs(val searchHint: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GrocerySearchFragmentArgs = GrocerySearchFragmentArgs(bundle.getString("searchHint"))
    }
}
