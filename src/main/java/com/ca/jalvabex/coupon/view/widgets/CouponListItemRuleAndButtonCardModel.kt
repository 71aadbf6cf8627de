/*
 * Holds an optional coupon and a selection-enabled flag that defaults to false.
 */
package com.ca.jalvabex.coupon.view.widgets

import com.ca.jalvabex.model.coupon.Coupon

/**
 * data may be null, unlike the coupon in the other item models.
 */
data class CouponListItemRuleAndButtonCardModel(
    val data: Coupon?, val enableSelected: Boolean = false
)
