/*
 * Maps each favourable tag kind to the integer code kept in tagType.
 */
package com.ca.jalvabex.model.common

enum class FanDealsFavourableTagType(val tagType: Int) {
    LANDING_ESTIMATED_PRICE(1),//着陆页预估价
    LANDING_NEW_USER_ENJOY(2),//着陆页新用户可享
    DETAIL_ESTIMATED_PRICE(3),//商品详情页预估价
    DETAIL_GOODS_SURPLUS(4)//商品详情页剩余数量
}
