package com.talmetec.talmetec.util

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager

/**
 * Opens a restaurant's menu from anywhere in the app (a coupon, a dialog): the home screen shows its delivery tab and
 * the delivery list opens the restaurant; and navigates as [NavigationHelper] does (also reached as `navigator`).
 */
object RestaurantNavigator {

    val navigator: RestaurantNavigator
        get() = this

    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) =
        NavigationHelper.navigate(navController, directions)

    @JvmStatic
    fun navigateTo(navController: NavController, directions: NavDirections) = navigate(navController, directions)

    @JvmStatic
    fun safeNavigate(navController: NavController, directions: NavDirections) = navigate(navController, directions)

    /**
     * Opens the delivery restaurant of this id, when the address has it, then runs [onMenuClick].
     */
    @JvmStatic
    @JvmOverloads
    fun openRestaurant(
        activity: AppCompatActivity,
        restaurantId: String,
        repository: Repository,
        onMenuClick: (() -> Unit)? = null
    ) {
        val restaurant = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.findRestaurant(restaurantId)
            ?: return
        (activity as? HomeActivity)?.navigateToMenu(MenuType.ON_DEMAND)
        repository.deliverySelectedRestaurant.postValue(restaurant)
        onMenuClick?.invoke()
    }

    /**
     * As [openRestaurant], logging where it was opened from.
     */
    @JvmStatic
    fun openRestaurantPage(activity: AppCompatActivity, restaurantId: String, repository: Repository, source: String) {
        AnalyticsManager.logEvent(source)
        openRestaurant(activity, restaurantId, repository)
    }
}
