/*
 * Picks which restaurant search result fragment to build, based on whether the app's cached
 * language is Chinese. In that case it builds the Ch fragment, and otherwise the En fragment. Both
 * receive the same manager and page model.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.international.language.InternationalLanguageManager

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsResultWMFragment
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view.EnRestaurantsResultWMFragment
import com.ca.jalvabex.customer.base.FTApplication

class RestaurantSearchRoute {

    /**
     * Checks the language again on every call, so a change to the cached language affects the next
     * fragment that is built.
     */
    fun getRestaurantsResultWMFragment(manager: FragmentManager, pageModel: ResultListPageModel?): Fragment {
        return if (isShowChHome()) {
            ChRestaurantsResultWMFragment.newInstance(manager, pageModel)
        } else {
            EnRestaurantsResultWMFragment.newInstance(manager, pageModel)
        }
    }

    // 是否展示中国主页
    private fun isShowChHome() =
        InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())

    companion object {
        // A single shared router, created on first access under a lock.
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RestaurantSearchRoute() }
    }
}
