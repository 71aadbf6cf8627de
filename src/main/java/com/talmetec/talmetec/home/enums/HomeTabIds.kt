package com.talmetec.talmetec.home.enums

import com.talmetec.talmetec.R

/** The navigation graph each main-screen tab shows in the main screen's container. */
object HomeTabIds {
    fun getTabIdByHomeTab(tab: HomeTab): Int =
        when (tab) {
            HomeTab.DELIVERY -> R.navigation.nav_delivery
            HomeTab.PICKUP -> R.navigation.nav_pickup
            HomeTab.GROCERY -> R.navigation.nav_grocery
            HomeTab.DINE_IN -> R.navigation.nav_dine_in
            HomeTab.LUNCH -> R.navigation.nav_lunch
            HomeTab.WALLET -> R.navigation.nav_wallet
        }
}
