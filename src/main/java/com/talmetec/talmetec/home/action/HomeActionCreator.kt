package com.talmetec.talmetec.home.action

import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.user.profile.ProfileFragment
import com.talmetec.talmetec.home.HomeActivity

/** What other screens' links do on the main screen: the profile (profile and referral links) shown over the tabs. */
object HomeActionCreator {
    @JvmStatic
    fun showProfile(activity: HomeActivity) {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_container, ProfileFragment())
            .addToBackStack(ProfileFragment::class.java.name)
            .commit()
    }
}
