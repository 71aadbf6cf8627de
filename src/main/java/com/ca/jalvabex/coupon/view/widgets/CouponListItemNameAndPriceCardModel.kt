/*
 * Bundles a coupon with its selection state and a flag for hiding the type label.
 */
package com.ca.jalvabex.coupon.view.widgets

import com.ca.jalvabex.model.coupon.Coupon

/**
 * isSelected has no default and must be passed on construction.
 */
data class CouponListItemNameAndPriceCardModel(
    val data: Coupon,
    val isSelected: Boolean,
    val enableSelected: Boolean = false,
    val isHideTypeLabel:Boolean? =false
)
