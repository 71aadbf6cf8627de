package com.ca.jalvabex.customer.app.p_goods.group.model

/**
 *  search 接口定义的type --结果区分
 */
enum class FanDealsSearchResultType(val type: String) {
    /**
     * The string values are the types returned by the search API and must match exactly.
     */
    FLASH_SALE("FlashSale"),//秒杀数据
    FAN_DEALS("FanDeals")//非秒杀数据
}
