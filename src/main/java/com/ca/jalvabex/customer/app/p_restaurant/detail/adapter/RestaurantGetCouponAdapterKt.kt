/*
 * Defines two shared card backgrounds from app colors: a two-color fill for the unselected state
 * and a diagonal linear gradient for the selected state. Both use the same uneven corners: 4dp at
 * top-left, square at top-right, 9dp at bottom-right and 4dp at bottom-left.
 */
@file:JvmName("RestaurantGetCouponAdapterKt")

package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.graphics.drawable.GradientDrawable

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication

/**
 * Built once, on first access, and reused by every reader. It reads colors through
 * FTApplication.getApp(), so the application must exist by then. It sets no orientation or
 * gradient type, so those come from shapeDrawable's defaults.
 */
internal val unSelectedBackground = shapeDrawable {
    shape = GradientDrawable.RECTANGLE
    colors = intArrayOf(FTApplication.getApp().getCompatColor(R.color.common_color_2F2A25), FTApplication.getApp().getCompatColor(R.color.common_color_13110F))
    //每个角传入x、y两个半径值，顺序为 左上，右上，右下，左下
    cornerRadii = floatArrayOf(
        dp2px(4f), dp2px(4f),
        dp2px(0f), dp2px(0f),
        dp2px(9f), dp2px(9f),
        dp2px(4f), dp2px(4f),
    )
}

internal val selectedBackground = shapeDrawable {
    shape = GradientDrawable.RECTANGLE
    colors = intArrayOf(FTApplication.getApp().getCompatColor(R.color.common_color_FEE3C6), FTApplication.getApp().getCompatColor(R.color.common_color_FDD1A1))
    // The gradient runs from the top-left corner to the bottom-right corner.
    orientation = GradientDrawable.Orientation.TL_BR
    gradientType = GradientDrawable.LINEAR_GRADIENT
    //每个角传入x、y两个半径值，顺序为 左上，右上，右下，左下
    cornerRadii = floatArrayOf(
        dp2px(4f), dp2px(4f),
        dp2px(0f), dp2px(0f),
        dp2px(9f), dp2px(9f),
        dp2px(4f), dp2px(4f),
    )
}
