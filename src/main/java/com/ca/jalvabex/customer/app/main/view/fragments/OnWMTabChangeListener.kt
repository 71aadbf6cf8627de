package com.ca.jalvabex.customer.app.main.view.fragments

import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.HomeTabBubbleBean
import com.ca.jalvabex.model.common.TabEnums

/**
 * What the home modules and their Flutter pages ask of the main screen that hosts them: its bottom
 * bar, the falling-coupon pop view and the extra data it was started with.
 */
interface OnWMTabChangeListener {

    /** The home's top module tab changed; the bottom bar follows it. */
    fun onTabBarChanged(tab: AppModuleEnums)

    /** The home list has left its top, so the home tab turns into a refresh button (or back). */
    fun onUpdateRefreshState(isRefresh: Boolean)

    fun onUpdateScrollTopState(module: AppModuleEnums, isScrollTop: Boolean)

    fun onUpdateTabBarItem(module: AppModuleEnums, tab: HomeTabBean)

    fun onUpdateTabBarBubble(module: AppModuleEnums, bubble: HomeTabBubbleBean)

    fun onUpdateTabBarBadge(module: AppModuleEnums?, tab: TabEnums, badge: Int)

    fun requestFallingPopView()

    fun blockRequestFallingPopView()

    /** Biz data (json) the screen was started with for a module's page; null when none. */
    fun getMainIntentExtraData(type: String): String?

    fun clearMainIntentExtraData(type: String)
}
