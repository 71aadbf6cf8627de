/*
 * Two display modes for a goods cell, each carrying its name.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

/**
 * GoodsCell 显示模式
 */
enum class FanDealsDisplayMode(val type: String) {
    FULL("FULL"),
    ABBREVIATED("ABBREVIATED")
}
