package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

/**
 * The parameter string is the key written with each event, so changing it changes the key that
 * gets reported.
 */
enum class RestaurantSentryMetricsParameter(val parameter: String) {
    /**商家详情页id*/
    RESTAURANT_ID("restaurantId"),

    /**商品ID*/
    GOODS_ID("goodsId"),

    /**rTraceId*/
    RTRACE_ID("rTraceId"),

    /**商家sn*/
    SN("sn"),

    /**配送方式*/
    SHIPPING_TYPE("shippingType"),
    /**商品系列 ID*/
    SKU_ID("skuId"),


    /**数量是否是加 true=加 false 是减**/
    IS_ADD_CART("isAddCart"),
    /**
     * Sent under the key "goodsIdentityCode".
     */
    GOODS_IDENTITY_CODE("goodsIdentityCode"),
    /**数量*/
    COUNT("count"),

    /** cartId */
    CART_ID("cartId"),

    /**集单编号*/
    BULK_DELIVERY_SN("bulkDeliverySn"),

}
