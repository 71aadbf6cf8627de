package com.talmetec.talmetec.api.response.restaurant

import com.talmetec.talmetec.model.socialShare.RestaurantCouponsCountModel

/** How many coupons the user has at each restaurant, as the coupon-count request read them. */
class RestaurantCouponCountResponse(val counts: ArrayList<RestaurantCouponsCountModel>)
