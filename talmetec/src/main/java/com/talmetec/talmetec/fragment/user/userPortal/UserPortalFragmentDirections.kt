package com.talmetec.talmetec.fragment.user.userPortal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R

/**
 * The user portal's action, as Safe Args makes it: the referral screen with its title under "title"; action id
 * in res/values/ids_account.xml.
 */
class UserPortalFragmentDirections private constructor() {
    private data class ActionToReferral(val title: String) : NavDirections {
        override val actionId: Int = R.id.actionToReferral

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", title)
                return result
            }
    }

    companion object {
        fun actionToReferral(title: String): NavDirections = ActionToReferral(title)
    }
}
