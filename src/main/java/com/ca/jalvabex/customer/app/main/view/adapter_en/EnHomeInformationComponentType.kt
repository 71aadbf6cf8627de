package com.ca.jalvabex.customer.app.main.view.adapter_en

/**
 * Maps a home feed component name to the view type used by the adapter. The type numbers must stay
 * unique, because the adapter and the divider decoration compare items by this number alone.
 */
enum class EnHomeInformationComponentType(val component: String, val type: Int) {
    NORMAL_RESTAURANT("normal", 0),//普通商家列表
    RECOMMEND_RESTAURANT("recommend_rest", 1),//Recommend for you
    RECOMMEND_GOODS("recommend_goods", 2),//Browse Popular Items
    DINE_IN_GROUP("dineInGroup", 3),//Check what these restaurants offer
    RECOMMEND_CATEGORY("category", 4),//Browse by category

    DOUBLE_BANNER("doubleBanner", 6),//两个banner广告
    DOUBLE_THREE_BANNER("doubleThreeBanner", 7),//上面一个banner下面一个广告  一个广告二个banner
    PAGER_RESTAURANT("pagerRestaurant", 8),//張貼餐廳列表   左右滑動    支援标题

    ORDER_TASK("collectOrderTask", 9),//收货小组件 -- 统计信息卡片
    VIP_TASK("membershipOrderTask", 10),//收货小组件 -- 会员或者未领取优惠卡片 都是一个订单


    /**
     * Its type 5 is listed out of order. New entries should skip every number already used here,
     * not just the ones above.
     */
    MIDDLE_AD_WARE_BANNER2("middleAdwareBanner2", 5), //限时特惠
    EN_FLOW_TOP_BANNER("flowHomeBanner", 11), //限时特惠
    RESTAURANT_LIST_MARKETING_ADS_BANNER("restaurantListMarketingAdsBanner",12),//营销广告banner
    RESTAURANT_GOODS("restGoods",13),//推荐菜品信息流
}
