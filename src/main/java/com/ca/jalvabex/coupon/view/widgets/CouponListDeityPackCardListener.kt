/*
 * A tap on a package row: a null coupon and null package mean the package was deselected.
 */
package com.ca.jalvabex.coupon.view.widgets

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.PackagesModel

/**
 * 神券包卡片里选中/取消一个券包
 */
interface CouponListDeityPackCardListener {
    fun onDeityPackItemClick(isChangeSelectedCoupon: Boolean, coupon: Coupon?, packModel: PackagesModel?)
}
