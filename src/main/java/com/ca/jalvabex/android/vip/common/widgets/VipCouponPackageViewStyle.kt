/*
 * Pixel sizes for VipCouponPackageView's padding, ivMulti margins and text sizes; @Parcelize makes
 * the class Parcelable so a style can travel in a Bundle.
 */
package com.ca.jalvabex.android.vip.common.widgets

import android.os.Parcelable
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.sp2px
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipCouponPackageViewStyle(
    val leftVerticalPadding: Int = dp2px(15),
    val leftXSmallHorizontalMargin: Int = dp2px(6),
    val leftXBigHorizontalMargin: Int = dp2px(16),
    val leftSmallTextSize: Float = sp2px(12f).toFloat(),
    val leftBigTextSize: Float = sp2px(24f).toFloat(),
    val rightTextSize: Float = sp2px(13f).toFloat()
) : Parcelable
