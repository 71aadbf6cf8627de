package com.ca.jalvabex.model.common

/**
 * ofTabEnums has no string for FlutterPublish, FlutterMessage or FlutterCustom.
 */
enum class TabEnums {
    Home,    //首页
    Market,  //买菜
    linkTab,  //H5链接
    Pickup,   //预定Tab
    Orders,   //接单
    Account,  //我的
    Supermarket,  //超市
    Group,  //团餐
    SuperCoupon,  //超值券
    Service,  //Service服务
    Reviews,  //Reviews
    FlutterPublish,//Flutter发布
    FlutterMessage,//Flutter消息
    FlutterCustom,//Flutter定制tab
    JumpFtLink,
}
