package com.ca.jalvabex.customer.app.market.track

/**
 * @description: 进入商城页面类型
 */
enum class MarketEnterLandingType(val type: Int) {


    /**
     * 横向滑动栏(Inspired by)跳转
     */
    HORIZONTAL(0),

    /**
     * Landing页面头部分类icon跳转
     */
    LANDING(1),

    /**
     * 轮播图跳转
     */
    BANNER(2),
}
