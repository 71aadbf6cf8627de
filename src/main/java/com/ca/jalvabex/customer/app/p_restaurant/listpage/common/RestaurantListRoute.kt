/*
 * Picks which restaurant list screen to open from the language cached for the app, Chinese or not,
 * and passes the same four arguments to that screen's starter. One shared instance is created
 * lazily, and the companion holds string keys named after those arguments.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.common

import android.content.Context
import ca.jalvabex.android.international.language.InternationalLanguageManager
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.ChRestaurantsListActivity
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.view.EnRestaurantsListActivity
import com.ca.jalvabex.customer.base.FTApplication
import kotlin.LazyThreadSafetyMode

class RestaurantListRoute {

    /**
     * The defaults are empty strings and false, and null values pass unchanged to whichever
     * starter is chosen.
     */
    fun startRestaurantsListActivity(
        context: Context,
        shippingType: String? = "",
        link: String? = "",
        source: String? = "",
        showGoods: Boolean? = false
    ) {
        if (isShowChRestaurantList()) {
            ChRestaurantsListActivity.startChRestaurantsListActivity(context, shippingType, link, source, showGoods)
        } else {
            EnRestaurantsListActivity.startEnRestaurantsListActivity(context, shippingType, link, source, showGoods)
        }
    }

    /**
     * Reads the language through the application context, not the caller's context, so the choice
     * is the same whichever context is passed in.
     */
    private fun isShowChRestaurantList(): Boolean {
        return InternationalLanguageManager
            .instance
            .isCachedChineseLanguage(FTApplication.getApp() as Context)
    }

    companion object {

        const val LINK = "link"
        const val SOURCE = "source"
        const val SHIPPING_TYPE = "shippingType"
        const val SHOW_GOODS = "showGoods"

        /**
         * With SYNCHRONIZED, threads that touch instance at the same time still get one object.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RestaurantListRoute()
        }
    }
}
