/*
 * Input for the countdown view: fixed text or coupon expiry details.
 */
package ca.jalvabex.common.ui.widgets

import com.ca.jalvabex.model.coupon.CardExpired

data class SuperCouponCountdownDataModel(
    val content: String? = null,
    val cardExpired: CardExpired? = null
)
