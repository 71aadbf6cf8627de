/*
 * Pairs each daily-deals layout style with a string key and a numeric code, from 1 to 5.
 */
package com.ca.jalvabex.model.good.home

enum class DailySpecialDealsStyle(val style: String, val code: Int) {
    FAN_DEALS("FanDeals", 1),
    FLASH_SALE("FlashSale", 2),
    ONE_PEOPLE("OnePeople", 3),
    FLASH_DELIVERY("FlashDelivery", 4),
    AD_VIEW("ToyotaAdware", 5)
}
