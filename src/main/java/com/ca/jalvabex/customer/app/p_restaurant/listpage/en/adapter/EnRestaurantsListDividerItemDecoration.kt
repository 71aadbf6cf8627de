/*
 * Spaces out and separates rows of a RecyclerView whose adapter is a ConcatAdapter of
 * BaseQuickAdapters holding EnHomeInformationModuleBean items. getItemOffsets merges every child
 * adapter's items into one list. It then looks up the type of the row and of the next row, and
 * reserves either a plain gap or a wider gap with room for a line. onDraw paints a 1dp line only
 * under children whose bottom decoration, read back from the layout manager, is the wider gap. It
 * therefore relies on getItemOffsets having run during layout first.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.chad.library.adapter4.BaseQuickAdapter

class EnRestaurantsListDividerItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    // 用来画分割线
    private val lineDividerHeight = 1.dp2px()

    // 用来控制item间距
    private val spaceDividerHeight = 10.dp2px()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Items are appended one child adapter at a time, in ConcatAdapter order. An index here
        // matches the global adapter position only while every child is a BaseQuickAdapter,
        // because other children add nothing. If the adapter is not a ConcatAdapter the list stays
        // empty, so every row falls to the plain gap.
        val data = ArrayList<Any>()
        (parent.adapter as? ConcatAdapter)?.adapters?.forEach {
            (it as? BaseQuickAdapter<Any, *>)?.let { adapter ->
                data.addAll(adapter.items)
            }
        }

        val itemType = (data.getOrNull(position) as? EnHomeInformationModuleBean)?.type
        val nextItemType = (data.getOrNull(position + 1) as? EnHomeInformationModuleBean)?.type
        // Example: a NORMAL_RESTAURANT row followed by a RESTAURANT_GOODS row gets 10 + 1 + 10 =
        // 21 dp below it. The same row followed by a banner, or by nothing, gets only 10 dp.
        when (itemType) {
            EnHomeInformationComponentType.NORMAL_RESTAURANT.type, EnHomeInformationComponentType.RESTAURANT_GOODS.type -> {
                when (nextItemType) {
                    EnHomeInformationComponentType.NORMAL_RESTAURANT.type -> {
                        outRect.bottom = spaceDividerHeight + lineDividerHeight + spaceDividerHeight
                        return
                    }
                    EnHomeInformationComponentType.RESTAURANT_GOODS.type -> {
                        outRect.bottom = spaceDividerHeight + lineDividerHeight + spaceDividerHeight
                        return
                    }
                    else -> {
                        outRect.bottom = spaceDividerHeight
                        return
                    }
                }
            }
            else -> {
                outRect.bottom = spaceDividerHeight
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Every attached child is checked, including the last one. The last item's plain bottom
        // space leaves no room for a line, so it gets none.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts after the first 10 dp of the gap, so inside a 21 dp gap it has 10 dp
            // of space above and 10 dp below.
            val dividerTop = (child.bottom + params.bottomMargin + spaceDividerHeight).toFloat()
            val dividerBottom = (dividerTop + lineDividerHeight).toFloat()
            // A line is drawn only under children whose bottom offset, as getItemOffsets gave it at
            // layout, reserves room for it, so rows given only the plain space get no line.
            val bottomOffset = parent.layoutManager?.getBottomDecorationHeight(child) ?: 0
            if (bottomOffset < spaceDividerHeight + lineDividerHeight + spaceDividerHeight) continue
            val paint = Paint()
            paint.color = ContextCompat.getColor(parent.context, R.color.common_color_F0F5F5)
            c.drawRect(dividerLeft.toFloat(), dividerTop, dividerRight.toFloat(), dividerBottom, paint)
        }
    }
}
