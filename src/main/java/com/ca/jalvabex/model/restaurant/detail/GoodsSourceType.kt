/*
 * Names the two sources that a goods item's data can come from.
 */
package com.ca.jalvabex.model.restaurant.detail

/**
 * 商品数据来源
 */
enum class GoodsSourceType(type: String) {
    NORMAL("NORMAL"),//普通商品
    PRODUCT_COUPON("PRODUCT_COUPON")//商品券商品
}
