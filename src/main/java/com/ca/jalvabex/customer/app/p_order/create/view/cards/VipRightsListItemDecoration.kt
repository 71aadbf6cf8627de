/*
 * Draws a horizontal divider under each visible item that belongs to the given adapter, except
 * that adapter's last item, and reserves matching bottom space for it. The parent RecyclerView's
 * adapter may combine several adapters, so findRelativeAdapterPositionIn maps each child's global
 * position to a position inside the given adapter. Children from other adapters get NO_POSITION
 * and get no divider. getItemOffsets and drawVertical apply the same position rule, so the
 * reserved gap and the drawn line always line up.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/*
 * 垂直分割线，指定 adapter 中最后一个 item 不绘制分割线
 */
class VipRightsListItemDecoration(private val context: Context,
                                  private val adapter: RecyclerView.Adapter<*>) : DividerItemDecoration(context, VERTICAL) {

    /**
     * Reused for every child on each draw pass, so onDraw allocates no Rect per child.
     */
    private val mBounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || drawable == null) {
            return
        }
        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Clips to the padded area so dividers never paint over the RecyclerView's padding.
        canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            if (isDisplayItemDivider(parent, child)) {
                // The divider fills the bottom of the decorated bounds and moves with translationY
                // during item animations. For example, bounds bottom 300, translation 0 and a
                // drawable 2 high give a line from 298 to 300.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - drawable!!.intrinsicHeight
                drawable!!.setBounds(left, top, right, bottom)
                drawable!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    /*
     过滤掉 adapter 中最后一个 item 的分割线，
     不属于该 adapter 的 item 也不展示分割线
     */
    private fun isDisplayItemDivider(parent: RecyclerView, child: View): Boolean {
        val holder = parent.getChildViewHolder(child)
        val childViewPosition = parent.getChildAdapterPosition(child)
        // For example, with a one-item header adapter before a three-item target adapter, global
        // position 2 maps to relative 1. Relative position 2 is the last item, so it gets no
        // divider.
        val position = parent.adapter?.findRelativeAdapterPositionIn(adapter, holder, childViewPosition)
                ?: RecyclerView.NO_POSITION
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        return position != adapter.itemCount - 1 // 最后一个item不展示分割线
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null) {
            // Kotlin turns this indexed set into Rect.set(0, 0, 0, 0), which zeroes all four
            // sides.
            outRect[0, 0, 0] = 0
            return
        }
        val holder = parent.getChildViewHolder(view)
        val childViewPosition = parent.getChildAdapterPosition(view)
        val position = parent.adapter?.findRelativeAdapterPositionIn(adapter, holder, childViewPosition)
                ?: RecyclerView.NO_POSITION
        if (position == RecyclerView.NO_POSITION) {
            // Children outside the target adapter return here without any offset being set.
            return
        }
        // Only the bottom offset is set, and it equals the drawable's intrinsic height, so the
        // divider drawn above fits exactly in the gap.
        val offset = if (position == adapter.itemCount - 1) 0 else drawable!!.intrinsicHeight
        outRect[0, 0, 0] = offset
    }

}
