/*
 * Holds the endpoint paths for the restaurant cart, dislike and review calls; @JvmName gives Java
 * callers the facade class RestaurantApiServiceKt instead of the default name derived from this
 * file's name.
 */
@file:JvmName("RestaurantApiServiceKt")

package com.ca.jalvabex.datasource.restaurant

private const val QUERY_MAX_CART = "/api/shoppingcart/max/query/paging"

private const val DISLIKE_REASONS_LIST = "/api/search/public/unauth/unlike/shop/reasons"

private const val MARK_DISLIKE = "/api/search/public/unauth/unlike/shop"

private const val CANCEL_DISLIKE = "/api/search/public/unauth/unlike/shop/cancel"

private const val CLEAR_MAX_CART = "/api/shoppingcart/clear"

/**
 * 删除点餐购物车指定店铺接口
 */
const val RESTAURANT_SHOP_CART_CLEAR = "/api/shoppingcart/remove"

const val DELETE_MINI_SHOP_GOODS = "/api/shoppingcart/delItem"

/**
 * 查询商品评价列表接口(新)
 */
private const val GOOD_EVALUATE_LIST_CH = "/api/reviews/public/unauth/goodsReviews/list/v2"

/**
 * 查询商品评价列表-折叠置底接口(新)
 */
private const val GOOD_FOLDED_EVALUATE_LIST_CH = "/api/reviews/public/unauth/shopReviews/list"

/**
 * 查询商店评价列表接口(新)
 */
private const val RESTAURANT_EVALUATE_LIST_CH = "/api/reviews/public/unauth/shopReviews/list/v2"

const val QUERY_BRAND_RECOMMEND_INFO = "/api/search/restaurants/detail/recommend/sameBrandShop"
