package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券分类：标题、数量及优惠券列表
 */
@Parcelize
data class CouponCategoryEntity(
        val title: String?,
        val total: String?,
        val couponList: ArrayList<Coupon?>?
) : Parcelable
