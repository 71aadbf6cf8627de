package com.ca.jalvabex.model.user

/**
 * Each type string identifies the activity entrance it names; changing one changes which entrance
 * it matches.
 */
enum class UserMineActivityType(val type: String) {
    //邀请好友
    INVITE_FRIEND("inviteFriend"),

    //优惠券
    BENEFITS("benefits"),

    //领奖品
    DRAW_PRIZE("drawPrize"),

    //社区
    COMMUNITY("community"),

    //everyDay抽签
    LOTTERY("lottery"),

    //学生
    STUDENT("student"),

    //订单列表
    ORDER("order")
}
