/*
 * Chooses which favourite-list screen to open. When the config flag getJumpCNHome() from
 * FTApplication is true it opens MiniRestaurantFavouriteListActivity, and otherwise
 * RestaurantFavouriteListActivity. The flag is read again on each call, so a config change takes
 * effect on the next call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite

import android.content.Context
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.view.MiniRestaurantFavouriteListActivity
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.view.RestaurantFavouriteListActivity
import com.ca.jalvabex.customer.base.FTApplication

class RestaurantFavoriteRoute {
    fun startRestaurantFavoriteActivity(context: Context) {
        if (isShowChRestaurantFavorite())
            MiniRestaurantFavouriteListActivity.startMiniRestaurantFavoriteActivity(context)
        else
            RestaurantFavouriteListActivity.startRestaurantFavoriteActivity(context)
    }

    private fun isShowChRestaurantFavorite(): Boolean {
        return FTApplication.getConfig().getJumpCNHome()
    }
    
    companion object {
        /**
         * One shared instance, built on first access under a lock; the class keeps no state of its
         * own.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RestaurantFavoriteRoute() }
    }
}
