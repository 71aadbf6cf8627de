/*
 * Carries the coupon and restaurant ids for a swell call, and either may be null.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository

import ca.jalvabex.common.base.request.BaseRequest

class SwellSuperCouponRequest(
    val couponId: String?,
    val restaurantId: String?
) : BaseRequest()
