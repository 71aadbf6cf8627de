/*
 * Callbacks for the main tab bar: showing or hiding it, expanding or collapsing it, switching
 * tabs, refreshing the current tab, and festival banner state and colours.
 */
package com.ca.jalvabex.customer.app.main

import com.ca.jalvabex.model.common.AppModuleEnums

interface OnMainTabBarChangeListener {

    fun hideMainTabBarLayout()
    fun showMainTabBarLayout()
    /**
     * The tab defaults to null here and in onTabBarCollapse, so callers may omit it.
     */
    fun onTabBarExpand(tab: AppModuleEnums? = null)
    fun onTabBarCollapse(tab: AppModuleEnums? = null)

    fun dispatchMainTabBarChange(tab: AppModuleEnums)


    fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean)

    //点击主页的tab刷新当前tab视图
    fun refreshCurrentTab()
    fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean)


}
