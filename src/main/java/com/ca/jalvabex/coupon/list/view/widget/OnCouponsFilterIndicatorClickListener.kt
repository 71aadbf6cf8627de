/*
 * Callback for a tap on a coupon filter tab, receiving that tab's possibly null data.
 */
package com.ca.jalvabex.coupon.list.view.widget

interface OnCouponsFilterIndicatorClickListener {
    /**
     * 点击监听
     * @param filterData 点击的标签数对应的数据类
     */
    fun onCouponFilterClick(filterData: CouponListMagicIndicatorData?)
}
