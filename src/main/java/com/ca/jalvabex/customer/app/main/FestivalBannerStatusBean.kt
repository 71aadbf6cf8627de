/*
 * Holds whether the festival banner is active, together with its optional color.
 */
package com.ca.jalvabex.customer.app.main

data class FestivalBannerStatusBean(var isFestivalBannerStatus: Boolean = false,
                                    var festivalColor: Int? = null)
