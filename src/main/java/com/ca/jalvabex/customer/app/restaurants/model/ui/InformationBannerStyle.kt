/*
 * Pairs each information-flow banner size with the integer code held in style.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui

/**
 * 信息流banner类型
 */
enum class InformationBannerStyle(val style:Int) {
    BIG_BANNER(0),
    SMALL_BANNER(1)
}
