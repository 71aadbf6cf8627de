package com.ca.jalvabex.customer.app.p_main.home.ch.model

/*<editor-fold desc="首页流派 各个模版标签">*/
enum  class HomeFlowViewTag(val tag:String,val code:Int){
    //通用餐厅
    NORMAL_RESTAURANT("normal",1),
    //餐厅商品
    RESTAURANT_GOODS("pagerRestaurant",2),
    //推荐餐厅 零售
    RECOMMEND_RESTAURANTS("recommend_rest_little_pic",3),
    //推荐商品 零售
    RECOMMEND_GOODS("recommend_goods",4),
    //双 Banner
    DOUBLE_BANNER("doubleBanner",6),
    //三选二 Banner
    DOUBLE_THREE_BANNER("doubleThreeBanner",7),
    //优惠券包
    COUPON_PACKAGE_BANNER("couponPackageBanner",8),
    //堂食拼单
    DINE_IN_GROUP("dineInGroup",9),
    //餐厅商品 Ad
    RESTAURANT_GOODS_AD("restaurantGoodsAd",10),
    //订单任务
    ORDER_TASK("collectOrderTask",11),
    //vip 任务
    VIP_TASK("membershipOrderTask",12),
    //中间 Banner
    MIDDLE_ADWARE_BANNER("middleAdwareBanner2",5),
    //流派首页 Banner
    FLOW_TOP_BANNER("flowHomeBanner",13),
    //推荐本地生活数据
    RECOMMEND_LOCAL_LIFE_POST("localLifeData", 14),
}
/*</editor-fold> 首页流派 各个模版标签>*/
