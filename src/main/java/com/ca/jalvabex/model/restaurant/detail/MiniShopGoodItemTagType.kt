/*
 * Lists the known tag type strings that are compared with MiniShopGoodItemTagBean.type.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class MiniShopGoodItemTagType(val type: String) {
    PRODUCT_COUPON("PRODUCT_COUPON"),
    POINTS("POINTS")
}
