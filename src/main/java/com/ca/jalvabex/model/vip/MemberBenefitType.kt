package com.ca.jalvabex.model.vip

/**
 * 会员区域权益类型枚举
 */
enum class MemberBenefitType(val type : Int) {
    //标签展示type
    BENEFIT_SHOW_LABEL(0),
    //跳转链接type
    BENEFIT_JUMP_LINK(1),
    //获取优惠券type
    BENEFIT_COUPONS(2),
    /**
     * The type numbers become view types through MemberBenefitInfoV2.getViewType, so each must
     * stay unique.
     */
    BENEFIT_ADS(3),
    //公共item  仅展示文字
    BENEFIT_COMMON(4),
    //生日好礼type
    BENEFIT_BIRTHDAY_GIFT(5),
    //专属外卖的优先配送权益type
    BENEFIT_PREMIUM_DELIVERY(6),
    //免费获取树券type
    BENEFIT_VOUCHER_FREE(7),
    //banner type
    BENEFIT_BANNER(8),
    //福利广告类型
    BENEFIT_AD_BANNER(9),
    //现金返现
    BENEFIT_JUMP_CASHBACK(10),
}
