/*
 * Spaces and draws dividers between attribute rows in a RecyclerView. Its first headerCount
 * positions are headers, and the remaining positions map one-to-one onto attributesAdapter.items.
 * getItemOffsets reserves a top gap for each item through getTopOffset. onDraw then paints a
 * rectangle into that gap above each child when shouldDrawDivider allows, so the two must agree on
 * heights. Three-column goods cells get extra left and right insets from the GridLayoutManager's
 * span data. The last item gets a bottom gap unless hasFooter reports a footer. Neighbour checks
 * read the adapter's current items, so changing one row's type changes the spacing of the rows
 * after it.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.AttributesType.GOODS_SINGLE_THREE_TYPE
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.AttributesType.TITLE_TYPE
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.base.FTApplication

import kotlin.math.roundToInt

class EnGoodsAttributesItemDecoration(
    private val attributesAdapter: EnGoodAttributesAdapter,
    private val headerCount: Int = 0,
    private val hasFooter: () -> Boolean = { false }
) : RecyclerView.ItemDecoration() {

    private val titleDividerHeight = dp2px(4)
    private val normalDividerHeight = dp2px(1)
    private val bottomSpace = dp2px(20)
    private val horizontalPadding = dp2px(16)
    private val goodsSingleThreeTopSpace = dp2px(12)
    private val goodsSingleThreeItemSpace = dp2px(10)
    private val afterTitleTopSpace = dp2px(6)

    // One fill paint shared by every divider. Its color is read once through the application
    // context.
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_F5F5F5)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Header views and views with no adapter position get no offsets. The rest are shifted by
        // headerCount so they index items.
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            return
        }

        val adapterPosition = position - headerCount
        // A position past the end of items, such as during an update, leaves outRect at zero.
        val item = attributesAdapter.items.getOrNull(adapterPosition) ?: return
        outRect.top = getTopOffset(item, adapterPosition)

        if (item.attributesType == GOODS_SINGLE_THREE_TYPE) {
            // Receives the full RecyclerView position with headers included, because the grid's
            // span lookup counts header positions too.
            setGoodsSingleThreeHorizontalOffsets(outRect, position, parent)
        }
        // hasFooter is queried on every layout pass. When it returns true, the bottom gap is left
        // to the footer.
        if (adapterPosition == attributesAdapter.items.lastIndex && !hasFooter()) {
            outRect.bottom = bottomSpace
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position < headerCount) {
                continue
            }

            val adapterPosition = position - headerCount
            val item = attributesAdapter.items.getOrNull(adapterPosition) ?: continue
            if (!shouldDrawDivider(item, adapterPosition)) {
                continue
            }

            val dividerHeight = getDividerHeight(item, adapterPosition)
            // The height is 0 only for a title at index 0, which has no gap to paint.
            if (dividerHeight <= 0) {
                continue
            }

            val horizontalBounds = getDividerHorizontalBounds(item, parent) ?: continue

            val left = horizontalBounds.first
            val right = horizontalBounds.second
            // Fills exactly the band that getItemOffsets reserved above the child, from child.top
            // minus the divider height up to child.top.
            val bottom = child.top - dividerHeight
            val top = child.top
            if (top > bottom && right > left) {
                canvas.drawRect(left, bottom.toFloat(), right, top.toFloat(), dividerPaint)
            }
        }
    }

    // Branch order matters. Example: for items TITLE, THREE, THREE, THREE, THREE, index 0 gets 0.
    // Indexes 1 to 3 get 6 dp through the first branch, even though index 1 also sits directly
    // after the title. Index 4 gets 12 dp.
    private fun getTopOffset(item: GoodAttributesUIModel, position: Int): Int {
        return when {
            isGoodsSingleThreeInFirstRowAfterTitle(item, position) -> afterTitleTopSpace
            item.attributesType == TITLE_TYPE -> getDividerHeight(item, position)
            isDirectlyAfterTitle(position) -> 0
            item.attributesType == GOODS_SINGLE_THREE_TYPE -> goodsSingleThreeTopSpace
            else -> getDividerHeight(item, position)
        }
    }

    // A title gets a 4 dp band, except a title at index 0, which gets none so the list starts
    // flush. Every other type gets 1 dp.
    private fun getDividerHeight(item: GoodAttributesUIModel, position: Int): Int {
        return when (item.attributesType) {
            TITLE_TYPE -> if (position == 0) 0 else titleDividerHeight
            else -> normalDividerHeight
        }
    }

    private fun shouldDrawDivider(item: GoodAttributesUIModel, position: Int): Boolean {
        return when {
            // Three-column goods cells keep their top gap empty. A row right after a title draws
            // nothing because its top offset is 0.
            item.attributesType == GOODS_SINGLE_THREE_TYPE -> false
            item.attributesType == TITLE_TYPE -> true
            isDirectlyAfterTitle(position) -> false
            else -> true
        }
    }

    // Titles span the full inner width, and other rows are inset by 16 dp on each side. Returns
    // null when the padding leaves no width.
    private fun getDividerHorizontalBounds(item: GoodAttributesUIModel, parent: RecyclerView): Pair<Float, Float>? {
        val left: Float
        val right: Float
        if (item.attributesType == TITLE_TYPE) {
            left = parent.paddingLeft.toFloat()
            right = (parent.width - parent.paddingRight).toFloat()
        } else {
            left = (parent.paddingLeft + horizontalPadding).toFloat()
            right = (parent.width - parent.paddingRight - horizontalPadding).toFloat()
        }
        return if (right > left) left to right else null
    }

    private fun isDirectlyAfterTitle(position: Int): Boolean {
        return position > 0 && attributesAdapter.items.getOrNull(position - 1)?.attributesType == TITLE_TYPE
    }

    // Looks back up to three items, so each of the first three goods cells after a title counts as
    // the first row. A fourth consecutive cell returns false.
    private fun isGoodsSingleThreeInFirstRowAfterTitle(item: GoodAttributesUIModel, position: Int): Boolean {
        if (position <= 0 || item.attributesType != GOODS_SINGLE_THREE_TYPE) {
            return false
        }

        val previousType = attributesAdapter.items.getOrNull(position - 1)?.attributesType
        val previousTwoType = attributesAdapter.items.getOrNull(position - 2)?.attributesType
        val previousThreeType = attributesAdapter.items.getOrNull(position - 3)?.attributesType

        return previousType == TITLE_TYPE ||
            previousType == GOODS_SINGLE_THREE_TYPE && previousTwoType == TITLE_TYPE ||
            previousType == GOODS_SINGLE_THREE_TYPE &&
            previousTwoType == GOODS_SINGLE_THREE_TYPE &&
            previousThreeType == TITLE_TYPE
    }

    // Offsets each grid cell so the items sit inside the horizontal padding with equal spacing between them
    private fun setGoodsSingleThreeHorizontalOffsets(outRect: Rect, adapterPosition: Int, parent: RecyclerView) {
        // Without a GridLayoutManager there are no columns, so no insets are added.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val recyclerWidth = parent.width - parent.paddingLeft - parent.paddingRight
        if (spanCount <= 0 || recyclerWidth <= 0) {
            return
        }

        val spanSizeLookup = layoutManager.spanSizeLookup
        val spanSize = spanSizeLookup.getSpanSize(adapterPosition)
        val spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, spanCount)
        // Only span sizes that divide spanCount evenly are handled, which gives every row the same
        // number of cells.
        if (spanSize <= 0 || spanSize > spanCount || spanCount % spanSize != 0 || spanIndex < 0 || spanIndex >= spanCount) {
            return
        }

        val itemsPerRow = spanCount / spanSize
        val columnIndex = spanIndex / spanSize
        if (itemsPerRow <= 0 || columnIndex < 0 || columnIndex >= itemsPerRow) {
            return
        }

        val productHorizontalPadding = horizontalPadding
        val itemSpacing = goodsSingleThreeItemSpace
        // Width left for the cells after the outer padding and the gaps between cells.
        val productContentWidth = recyclerWidth - productHorizontalPadding * 2 - itemSpacing * (itemsPerRow - 1)
        if (productContentWidth <= 0) {
            return
        }

        // Example in pixels, with no parent padding: width 360, 3 cells per row, 16 padding and 10
        // spacing give content 308, cellWidth 120 and itemWidth about 102.67. The insets come out
        // as 16 and 1 for column 0, 9 and 9 for column 1, and 1 and 16 for column 2. Adjacent
        // insets add up to the 10 spacing.
        val cellWidth = recyclerWidth.toFloat() / itemsPerRow
        val itemWidth = productContentWidth.toFloat() / itemsPerRow
        val itemStart = productHorizontalPadding + columnIndex * (itemWidth + itemSpacing)
        // The insets are rounded to whole pixels and clamped so they are never negative.
        outRect.left = (itemStart - columnIndex * cellWidth).roundToInt().coerceAtLeast(0)
        outRect.right = ((columnIndex + 1) * cellWidth - (itemStart + itemWidth)).roundToInt().coerceAtLeast(0)
    }
}
