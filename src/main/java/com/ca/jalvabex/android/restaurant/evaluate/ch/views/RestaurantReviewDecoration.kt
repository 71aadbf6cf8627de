/*
 * Draws a thin divider under each review row, inset by a margin from both sides of the list's
 * padded area. getItemOffsets reserves one pixel below every item, and onDraw paints the line into
 * that gap, so both must use the same height.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R

/**
 * 评价列表的分割线：每条评价下方一条 1px 的细线，左右各留 marginDp
 */
class RestaurantReviewDecoration(context: Context, marginDp: Int = 16) : RecyclerView.ItemDecoration() {

    private val margin = marginDp.dp2px()
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.common_color_F4F4F4)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offset is in raw pixels, not dp. One pixel is reserved under every item, including
        // the last one.
        outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            // Example: parent width 1080, no padding, margin worked out to 48px; the line spans x
            // = 48 to x = 1032, from the child's bottom edge down one pixel.
            c.drawRect(parent.paddingLeft + margin.toFloat(), top, parent.width - parent.paddingRight - margin.toFloat(), top + 1, paint)
        }
    }
}
