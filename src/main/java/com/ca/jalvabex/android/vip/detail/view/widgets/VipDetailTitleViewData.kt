/*
 * Holds the three inputs that decide the header's exchange visibility and tint color.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

data class VipDetailTitleViewData(
    val isOpenGrade: Boolean,
    val vipGrade: Int,
    val isVipSubscribed: Boolean
)
