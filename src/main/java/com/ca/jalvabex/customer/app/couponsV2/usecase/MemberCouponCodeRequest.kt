package com.ca.jalvabex.customer.app.couponsV2.usecase

import ca.jalvabex.common.base.request.BaseRequest

/**
描述:会员兑换优惠券
 */
class MemberCouponCodeRequest(val couponCode : String?, val primeType : String?) : BaseRequest()
