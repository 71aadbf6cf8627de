package ca.jalvabex.common.ui.widgets.ordertask

//奖励类型
enum class OrderTaskRewardType(val type: String) {
    /**
     * The type string is the wire value, so renaming it breaks matching of stored or received
     * rewards.
     */
    JALVABEX_SCORE("jalvabexScore"), //返点积分
    COUPON("coupon"), //普通优惠券
    COUPON_VIP("vipCoupon"), //VIP专用优惠券
    COUPON_SUPER("superCoupon"), //超级会员优惠券
    ;
}
