/*
 * Draws a horizontal divider line under each visible RecyclerView row except the adapter's last
 * item, inset 15dp from both sides, and reserves 14dp above and below every row. getItemOffsets
 * makes the space and onDraw paints the drawable into it. Both skip their work when the divider
 * drawable failed to load.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.adapter.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.R

import kotlin.math.roundToInt

/**
 * Describe :首页追单分割线
 */
class PursuitRestLandingItemDecoration(val context: Context) :
    RecyclerView.ItemDecoration() {

    private var mDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.restaurant_list_divider_shape)

    private val mBounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        // 绘制垂直分割线
        drawVertical(c, parent)
    }

    // 绘制垂直分割线
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saving here and restoring after the loop returns the canvas to its earlier state for
        // whatever draws next.
        canvas.save()
        val left: Int //分割线距左侧的距离
        val right: Int //分割线距右侧的距离
        left = dp2px(15)
        right = parent.width - dp2px(15)
        val adapter = parent.adapter
        val childCount = parent.childCount

        //循环绘制分割线
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!isDrawDivider(adapter, position)) {
                continue
            }

            //获取分割线尺寸位置
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // The bounds bottom already includes the 14dp bottom offset, and adding translationY
            // keeps the line with rows that are animating.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            // The line fills the last intrinsicHeight pixels of the row's spacing; with bounds
            // bottom 300, translation 0 and height 1, it spans 299 to 300.
            val top = bottom - mDivider!!.intrinsicHeight

            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(canvas)
        }
        canvas.restore()
    }


    //通过此方法给每个item设置间隔
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider == null) {
            // With no drawable, rows get no spacing at all.
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.top = dp2px(14)
        outRect.bottom = dp2px(14)
    }

    private fun isDrawDivider(adapter: RecyclerView.Adapter<*>?, position: Int): Boolean {
        // Skips the last item: with itemCount 5, positions 0 to 3 get a line and position 4 does
        // not.
        return adapter != null && position + 1 < adapter.itemCount
    }

}
