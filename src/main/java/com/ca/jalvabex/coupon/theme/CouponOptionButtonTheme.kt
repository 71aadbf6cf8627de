/*
 * Builds a coupon option button background: a rectangle with 6dp rounded corners filled with a
 * color resource, resolved through the application context so no caller context is needed.
 */
package com.ca.jalvabex.coupon.theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.shapeDrawable
fun getSVipSuperCouponOptionBtnDrawable(): Drawable {
    return shapeDrawable {
        cornerRadius = 6f.dp2px()
        shape = GradientDrawable.RECTANGLE
        color = ContextCompat.getColor(BaseApplication.getApplication(),R.color.common_color_5E3F13)
    }
}
