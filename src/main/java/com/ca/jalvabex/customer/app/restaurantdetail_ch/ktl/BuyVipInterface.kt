package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

/**
 * 购买会员商品
 */
interface BuyVipInterface {

    /**
     * 执行购买vip商品逻辑
     * @param source 来源
     * @param restaurantId 餐厅id
     * @param shippingType 购物车弹框类型
     *
     */
    fun requestMemberCenterData(
        source: String,
        restaurantId: String,
        shippingType: String,
    )

}
