package com.ca.jalvabex.model.vip

/**
 * VIP卡来源常量类
 */
enum class BuyVipPageSource {
    /**
     * 会员中心
     */
    VIP_CENTER,

    /**
     * 餐厅详情页
     */
    MERCHANT_DETAIL,

    /**
     * 购物车开通VIP权益
     */
    CARD,

    /**
     * 点餐完成购买VIP
     */
    EVALUATE,

    /**
     * 购物车权益描述
     */
    SHOPPING_CART_OPEN_DESC,
    /**
     * 限时续费特权，
     * 点击购买vip卡跳转至VIP卡购买页面
     */
    CARD_RENEW
}
