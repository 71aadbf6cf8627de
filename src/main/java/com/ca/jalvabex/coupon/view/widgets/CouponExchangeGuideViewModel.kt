package com.ca.jalvabex.coupon.view.widgets

/**
 * 兑换券引导：兑换入口在屏幕上的 Y 坐标
 */
data class CouponExchangeGuideViewModel(val positionY: Int)
