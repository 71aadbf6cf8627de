package com.talmetec.talmetec.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigation that a second tap can't break: the directions are followed only when the screen shown now has their
 * action (a repeated tap, arriving after the first has left that screen, does nothing).
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) {
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    @JvmStatic
    fun navigateSafely(navController: NavController, directions: NavDirections) = navigate(navController, directions)
}
