package com.ca.jalvabex.model.order.common

/**
 * Each value is the code for one order action. Codes are not contiguous, so never use ordinal.
 */
enum class DPOrderOptType(val value:Int) {

    //支付
    PAYMENT(0x01),

    //再来一单
    AGAIN(0x03),

    //优惠券大礼包
    COUPON_PACK(0x06),

    //Review 去评论
    REVIEW(0x09),

    //viewReview 查看评论
    VIEW_REVIEW(0x0a),

    // 小费
    TIPS(0x0b)
}
