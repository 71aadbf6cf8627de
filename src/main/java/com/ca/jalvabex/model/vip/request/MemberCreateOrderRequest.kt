/*
 * Order-creation request that adds the payment context and the price to the inherited member
 * request fields.
 */
package com.ca.jalvabex.model.vip.request

class MemberCreateOrderRequest : BaseMemberInfoV2Request() {

    /**
     * 支付扩展参数
     */
    var clientPaymentContextParameter: String? = null

    /**
     * 支付价格
     */
    var primePrice: String? = null
}
