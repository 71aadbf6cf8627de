package com.ca.jalvabex.model.restaurant.detail

/**
 * Picks which goods data structure a title is built from, normal or market.
 */
enum class GoodsTitleSourceType {
    //商品数据 正常结构
    NORMAL,
    //商品数据 market结构
    MARKET;
}
