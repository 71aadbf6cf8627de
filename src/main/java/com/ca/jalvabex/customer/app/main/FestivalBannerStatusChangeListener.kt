/*
 * Callbacks for views that follow the festival banner: set the initial status, update colors and
 * report the current status.
 */
package com.ca.jalvabex.customer.app.main

interface FestivalBannerStatusChangeListener {
    fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean)
    fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean)
    fun isFestivalBannerStatus(): Boolean
}
