package com.ca.jalvabex.customer.app.restaurantssearch.model

/**
 * type is a fixed int id; keep values unique and unchanged, since each entry is told apart by it.
 */
enum class ResultLocalLifeSearchUIType(val type: Int) {
    LOCAL_LIFE_POST(1),//生活分类

    GROUP_COMMODITY(2),//团购商品

    RECOMMEND_DIVIDER(3),//推荐组件分隔符

    LOCAL_LIFE_DRAINAGE_CARD(4), //本地生活引流卡片

    TAKE_AWAY_PRODUCT_CARD(5), //外卖商品卡片

    TAKE_AWAY_MERCHANT_CARD(6), //外卖商家卡片

    AD_BANNER_CARD(7), //AD BANNER卡片

    RECOMMEND_TITLE_CARD(8) //保底推荐文字卡片
}
