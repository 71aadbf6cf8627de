/*
 * Paints a one-pixel-high light grey divider along the bottom edge of every visible row except the
 * adapter's last item. It draws in onDraw, so the line sits beneath the item views. When the
 * RecyclerView clips to padding, the line is kept inside the padded area.
 */
package com.ca.jalvabex.address.create.view.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.R
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import kotlin.math.roundToInt

internal class AddressSimilarItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * The MATCH_PARENT width is never used, because draw sets explicit bounds; only the 1dp
     * intrinsic height decides how tall the line is.
     */
    private val dividerDrawable = shapeDrawable {
        setColor(BaseApplication.getApplication().getCompatColor(
            R.color.common_color_F4F4F4))
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp2px())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // The save count is restored in finally, so the clip rect does not leak to later drawing
        // even when the adapter check returns early.
        val save = canvas.save()
        try {
            val left: Int
            val right: Int
            // With clipToPadding the line spans only the padded width and the canvas is clipped to
            // the padded box; otherwise it runs the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }

            val adapter = parent.adapter ?: return
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (isDrawDivider(adapter, parent.getChildAdapterPosition(child))) {
                    val bounds = Rect()
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Adding translationY keeps the line attached to rows that are animating; for
                    // example, a bottom of 120 with a translation of 4.6 gives 125, and a 1px line
                    // then occupies rows 124 to 125.
                    val bottom: Int = bounds.bottom + child.translationY.roundToInt()
                    val top: Int = bottom - dividerDrawable.intrinsicHeight
                    dividerDrawable.setBounds(left, top, right, bottom)
                    dividerDrawable.draw(canvas)
                }
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun isDrawDivider(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        // Compares against the adapter position: with 3 items, positions 0 and 1 get a divider and
        // position 2 does not.
        return position + 1 < adapter.itemCount
    }
}
