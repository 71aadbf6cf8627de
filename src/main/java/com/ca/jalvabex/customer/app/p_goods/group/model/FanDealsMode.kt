/*
 * Goods modes, each paired with the string value stored in mode.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

enum class FanDealsMode(val mode: String) {
    //普通商品
    FAN_DEALS("FanDeals"),
    //秒杀商品
    FLASH_SALE("FlashSale"),
    //闪电餐
    FLASH_DAILY_SPECIAL("FanCustomize"),
    //FanGo
    TO_STORE("ToStore")
}
