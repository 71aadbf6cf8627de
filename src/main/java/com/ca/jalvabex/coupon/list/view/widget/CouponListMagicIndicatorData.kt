/*
 * Holds one coupon filter tab: the title it shows, the filter value it stands for, and whether it
 * is currently selected.
 */
package com.ca.jalvabex.coupon.list.view.widget

data class CouponListMagicIndicatorData(
        val title: String? = null, // 标题
        val filterTag: String?// filter字段
) {
    var isSelected: Boolean = false

    fun isAllFilterTag(): Boolean {
        return filterTag == CouponsFilterTag.DEFAULT.value
    }

    fun isSuperCouponTag(): Boolean{
        return filterTag == CouponsFilterTag.SUPER_COUPON.value
    }
}
