/*
 * Draws the gaps under rows of the favourite restaurant list and reserves the space for them.
 * getItemOffsets opens space below each row and onDraw paints into that same space, so both must
 * follow the same rules. Title rows get nothing, and the last row gets no line. A row followed by
 * a title, except the one at position 0, gets a full-width 8dp band. Other rows get a 1dp line
 * inset 10dp on each side, or 38dp on the left while the adapter is in edit mode.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteListItemType
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.adapter.RestaurantFavouriteListAdapter

/**
 * Holds two paints built once from the context: white for the strip behind each line and light
 * grey for the line itself.
 */
class RestaurantFavouriteListItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        const val BOTTOM_LINE_SIZE = 1

        /** 分隔线左右padding */
        const val PADDING_SIZE = 10
        /** 编辑模式 下 分隔线左边padding */
        const val EDIT_MODE_PADDING_SIZE = 38
        /** 标题前一项 底部 分隔高 */
        const val BOTTOM_LINE_OTHER_TITLE = 8
    }

    private val bgPaint: Paint
    private val linePaint: Paint

    init {
        bgPaint = Paint()
        bgPaint.isAntiAlias = true
        bgPaint.color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)

        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.color = ContextCompat.getColor(context, R.color.common_color_F2F4F7)
    }

    /**
     * Paints only the children now on screen; for each row a 1dp white strip is drawn first and
     * the grey line over it, so the white shows in the inset margins.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.measuredWidth - parent.paddingRight
        val adapter = parent.adapter
        //空数据直接绘制父类
        if (adapter == null || adapter.itemCount == 0) {
            super.onDraw(canvas, parent, state)
            return
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPos = parent.getChildAdapterPosition(child)
            //标题不绘制分割线
            if (adapter.getItemViewType(childPos) == RestaurantFavouriteListItemType.TYPE_TITLE.code) {
                continue
            }
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Starts below the child's bottom margin, where getItemOffsets added space; for
            // example, a child bottom of 200 with a margin of 0 starts the strip at 200.
            val top = child.bottom + lp.bottomMargin
            var bottom = top + dp2px(BOTTOM_LINE_SIZE)
            var drawRect = Rect(left, top, right, bottom)
            canvas.drawRect(drawRect, bgPaint)
            if (childPos == adapter.itemCount - 1) {
                //最后一项不绘制分隔线
                continue
            }
            var startPadding = left + dp2px(PADDING_SIZE)
            var endPadding = right - dp2px(PADDING_SIZE)
            // The check childPos > 0 means the first row never gets the tall band, even when a
            // title follows it; the count check keeps childPos + 1 a valid position.
            if (childPos > 0 && adapter.itemCount > childPos + 1 && adapter.getItemViewType(
                    childPos + 1
                ) == RestaurantFavouriteListItemType.TYPE_TITLE.code
            ) {
                //下一项是标题,分隔线通栏且加高
                startPadding = left
                endPadding = right
                bottom = top + dp2px(BOTTOM_LINE_OTHER_TITLE)
            } else if (adapter is RestaurantFavouriteListAdapter && adapter.isSelectEditMode()) {
                //编辑模式 分隔线左边加个padding
                startPadding = left + dp2px(EDIT_MODE_PADDING_SIZE)
            }
            drawRect = Rect(startPadding, top, endPadding, bottom)
            canvas.drawRect(drawRect, linePaint)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        //空数据交给父类
        if (adapter == null || adapter.itemCount == 0) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // Must match the tall-band test in onDraw, or the 8dp band would overlap the next row or
        // leave a gap.
        if (childPos > 0 && adapter.itemCount > childPos + 1 && adapter.getItemViewType(
                childPos + 1
            ) == RestaurantFavouriteListItemType.TYPE_TITLE.code
        ) {
            //预留高给标题 分隔线
            outRect.bottom = dp2px(BOTTOM_LINE_OTHER_TITLE)
            return
        }
        // Title rows keep zero offsets, matching onDraw, which skips them.
        if (adapter.getItemViewType(childPos) != RestaurantFavouriteListItemType.TYPE_TITLE.code) {
            //最后一项不预留高给分隔线
            if (childPos < adapter.itemCount - 1) {
                outRect.bottom = dp2px(BOTTOM_LINE_SIZE)
            }
        }
    }
}
