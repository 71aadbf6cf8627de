/*
 * Two looks for rows in the coupon package list: each constant holds the left and right background
 * images, the left and right text colour resources and the multiply icon that
 * OrderCreateCouponPackageListAdapter applies to every row.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import com.ca.jalvabex.customer.R

enum class CouponPackageListStyleEnum(
    val leftBg: Int,
    val rightBg: Int,
    val leftTextColor: Int,
    val rightTextColor: Int,
    val multiIcon: Int
) {
    /**
     * Black text and the black multiply icon on the VIP backgrounds.
     */
    STYLE_VIP(
        R.mipmap.bg_vip_coupons_package_item_left,
        R.mipmap.bg_vip_coupons_package_item_right,
        R.color.color_000000,
        R.color.color_000000,
        R.drawable.common_icon_multi_black
    ),
    STYLE_NORMAL(
        R.mipmap.bg_coupons_package_item_left,
        R.mipmap.bg_coupons_package_item_right,
        R.color.color_FF4640,
        R.color.color_FFFFFF,
        R.mipmap.icon_multi_red
    )
}
