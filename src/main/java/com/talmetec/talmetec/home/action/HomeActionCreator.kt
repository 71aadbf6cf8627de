package com.talmetec.talmetec.home.action

import androidx.navigation.fragment.NavHostFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.user.profile.ProfileFragment
import com.talmetec.talmetec.home.HomeActivity

/**
 * What other screens' links do on the main screen: the profile (profile and referral links) shown over the tabs, as
 * the start of its own graph (ProfileFragmentDirections' actions, the notification settings).
 */
object HomeActionCreator {
    @JvmStatic
    fun showProfile(activity: HomeActivity) {
        val profile = NavHostFragment.create(R.navigation.nav_profile)
        activity.showProfilePages(profile)
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_container, profile)
            .setPrimaryNavigationFragment(profile)
            .addToBackStack(ProfileFragment::class.java.name)
            .commit()
    }
}
