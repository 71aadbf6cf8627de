package com.ca.jalvabex.model.vip.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 会员基本请求类
 */
open class BaseMemberInfoV2Request : BaseRequest(){

    /**
     * 商户定制套餐ID
     */
    var cardId: String? = null

    /**
     * 商户定制套餐类型
     */
    var cardType: String? = null

    /**
     * 当前选中的优惠券id，用户侧返回列表前三条的couponId，商户侧返回customCoupons中的couponId
     */
    var couponId: String? = null

    /**
     * 是否使用会员定价，预约会员接入
     */
    var notUseDiscount: Boolean? = null

    /**
     * 会员套餐类型
     */
    var primeType: String? = null

    /**
     * 来源：商户定制、默认调用，取值如下：
     * DEFAULT（默认）
     * CUSTOM
     */
    var source: String? = null
}
