/*
 * Maps each style tag constant to the string kept in its tagType property.
 */
package com.ca.jalvabex.model.restaurant.detail

/**
 * GoodsStyleTagBean  type 数据来源
 */
enum class GoodsStyleTagType(val tagType: String) {

    GOODS_TAG_FAN_DEALS_PRIME("PRIME"),
    GOODS_TAG_FAN_DEALS_DELIVER("DELIVER"),
    GOODS_TAG_FAN_DEALS_DELIVER_FEE("DELIVER_FEE"),
}
