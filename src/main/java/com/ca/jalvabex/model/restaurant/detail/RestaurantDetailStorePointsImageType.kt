/*
 * Banner image kinds, holding the strings that useGoodsImage compares imageType against.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class RestaurantDetailStorePointsImageType(val type: String) {
    IMAGE_GOODS("GOODS"),           //GOODS:显示商品图片
    IMAGE_COUPON("COUPON")         //COUPON:显示折扣券
}
