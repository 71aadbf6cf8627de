package com.talmetec.talmetec.fragment.waitlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The join form's argument, in the form Safe Args makes it: the wait list's source, the restaurant whose list is
 * joined (the request's source_id), read from the extras the restaurant lists start WaitListActivity with, under the
 * key they put it ("restaurantId").
 */
data class AddWaitListFragmentArgs(val sourceId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddWaitListFragmentArgs = AddWaitListFragmentArgs(bundle.getString("restaurantId"))
    }
}
