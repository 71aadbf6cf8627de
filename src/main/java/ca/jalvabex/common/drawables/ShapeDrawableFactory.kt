/*
 * Builds GradientDrawable shapes through the shapeDrawable builder, setting a corner radius and,
 * in the context variant, a resource fill color.
 */
package ca.jalvabex.common.drawables

import android.content.Context
import android.graphics.drawable.GradientDrawable

import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.core.resources.R

fun createWhiteCorner10Line1Drawable(): GradientDrawable {
    return shapeDrawable {
        cornerRadius = 10F
    }
}

/**
 * The default corner of 0F gives square corners.
 */
fun createWhiteCornerDrawable(context: Context, corner: Float = 0F): GradientDrawable {
    return shapeDrawable {
        cornerRadius = corner
        color = context.getColor(R.color.common_color_FFFFFF)
    }
}
