package com.ca.jalvabex.customer.app.mine_v3.track

/**
 *
 * 功能说明
 *  1.学生认证：StudentVerify
 *  2.吉利红包：Luckyredpacket
 *  3.帮助：Help
 *  4.语言：Language
 *  5，招募配送员：Recruitameliver
 *  6.个人中心：workchannel
 *  7.商家自结算：Merchantsettlement
 *  8.好物免费领：Drawaprize
 *  9.社区：Community
 *  10.福利中心：Welfarecenter
 *  11.佣金商家： Commissionmerchant
 *  12.邀请好友：Invitefriends
 *  13.分享订单：ShareOrders
 */

enum class MineOptionPageType(val type: Int) {
    /**
     * The type value is zero-based, so it is one less than the number in the list above;
     * STUDENT_VERIFY is item 1 but value 0.
     */
    STUDENT_VERIFY(0), //学生认证：StudentVerify
    LUCK_RED_PACKAGE(1), //吉利红包：Luckyredpacket
    HELP(2), //帮助：Help
    LANGUAGE(3), //语言：Language
    RECRUIT_DELIVERY(4),//5，招募配送员：Recruitameliver
    WORK_CHANNEL(5),//6.个人中心：workchannel
    MERCHANT_SETTLEMENT(6),//7.商家自结算：Merchantsettlement
    DRAW_PRIZE(7),//8.好物免费领：Drawaprize
    COMMUNITY(8),//9.社区：Community
    WELFARE_CENTER(9),//10.福利中心：Welfarecenter
    COMMISSION_MERCHANT(10),//11.佣金商家： Commissionmerchant
    INVITE_FRIEND(11),//12.邀请好友：Invitefriends
    SHARE_ORDER(12),//13.分享订单：ShareOrders
}
