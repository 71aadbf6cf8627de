/*
 * Draws separators between rows of one nested adapter in a vertical RecyclerView, picking a style
 * from the view types of each row and the row after it. onDraw passes every attached child to
 * drawVertical, which tries three predicates in turn. They require different view types, so at
 * most one matches, and a child gets a 15dp-inset 1dp grey line, a full-width 4dp grey band, a
 * full-width 4dp white band, or nothing. Each predicate and getItemOffsets first map the child's
 * position into the nested adapter's own index. getItemOffsets reserves the current drawable's
 * intrinsic height below every row but the last, and drawVertical swaps that drawable while
 * drawing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication

import kotlin.math.roundToInt

/**
 * adapter is the nested adapter whose rows are decorated; the RecyclerView's own positions are
 * mapped into it before any view type is read.
 */
class EnRestaurantGoodsListItemDecoration(
    context: Context,
    private val adapter: RecyclerView.Adapter<*>,
) : DividerItemDecoration(context, VERTICAL) {

    /**
     * Pixel inset on both sides of the 1dp grey line only; the 4dp bands span the full padded
     * width.
     */
    private val horizontalPadding: Int

    init {
        // Initial 1dp grey shape; until the first draw it decides the bottom offset in
        // getItemOffsets.
        setDrawable(shapeDrawable {
            setSize(MATCH_PARENT, 1F.dp2px().toInt())
            color = context.getCompatColor(R.color.common_color_F3F3F3)
        })

        horizontalPadding = 15.dp2px()
    }

    /**
     * Scratch rectangle refilled per child by getDecoratedBoundsWithMargins, so drawing allocates
     * no Rect.
     */
    private val mBounds: Rect = Rect()

    /**
     * Built on first use from the application context; shared by the inset line and the grey 4dp
     * band.
     */
    private val lineGreyDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setSize(MATCH_PARENT, 1F.dp2px().toInt())
            color = FTApplication.getApplication().getCompatColor(R.color.common_color_F3F3F3)
        }
    }
    /**
     * White counterpart, used only by the isTitleItemDivider branch.
     */
    private val lineWhiteDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setSize(MATCH_PARENT, 1F.dp2px().toInt())
            color = FTApplication.getApplication().getCompatColor(R.color.common_color_FFFFFF)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a layout manager or once the drawable is cleared.
        if (parent.layoutManager == null || drawable == null) {
            return
        }

        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val childCount = parent.childCount
        // Only attached children are visited, so rows off screen get no separator.
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            if (isDisplayItemDivider(parent, child)) {
                val left = parent.paddingLeft + horizontalPadding
                val right = parent.width - parent.paddingRight - horizontalPadding
                // Adds translationY so the line follows an item while it animates; the shape is
                // then drawn upward from this edge.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                // Example at density 2: bottom 300 gives top 298, a 2px line from paddingLeft + 30
                // to width - paddingRight - 30.
                val top = bottom - 1.dp2px()
                // Swapping the drawable also changes the intrinsicHeight that getItemOffsets reads
                // afterward.
                setDrawable(lineGreyDrawable)
                drawable?.setBounds(left, top, right, bottom)
                drawable?.draw(canvas)
            } else if (isIntervalItemDivider(parent, child)) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                // Band is 4dp tall with no horizontal inset.
                val top = bottom - 4.dp2px()
                setDrawable(lineGreyDrawable)
                drawable?.setBounds(left, top, right, bottom)
                drawable?.draw(canvas)
            } else if (isTitleItemDivider(parent, child)) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - 4.dp2px()
                setDrawable(lineWhiteDrawable)
                drawable?.setBounds(left, top, right, bottom)
                drawable?.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * True when this row's type is 1 or 2 and the next row's type passes isDividerViewType.
     */
    private fun isTitleItemDivider(parent: RecyclerView, view: View): Boolean {
        val holder = parent.getChildViewHolder(view)
        val position = parent.getChildAdapterPosition(view)

        // RecyclerView.NO_POSITION (-1), for example on a row being removed, stops here.
        if (position >= adapter.itemCount || position < 0) return false
        // findRelativeAdapterPositionIn maps the outer position into this nested adapter; a
        // missing outer adapter or a row owned by another adapter gives -1.
        val innerAdapterPosition: Int = parent.adapter?.findRelativeAdapterPositionIn(adapter, holder, position) ?: -1
        if (innerAdapterPosition == -1) return false

        // The last row has no successor to compare with, so it gets no separator; this also keeps
        // innerAdapterPosition + 1 in range.
        if (innerAdapterPosition == adapter.itemCount - 1) return false
        val viewType = adapter.getItemViewType(innerAdapterPosition)
        val behindViewType = adapter.getItemViewType(innerAdapterPosition + 1)
        return isTitleOrSubTitleViewType(viewType) && isDividerViewType(behindViewType)
    }

    /**
     * True when this row's type is 3, 6 or 4 and the next row's type is 1.
     */
    private fun isIntervalItemDivider(parent: RecyclerView, view: View): Boolean {
        val holder = parent.getChildViewHolder(view)
        val position = parent.getChildAdapterPosition(view)

        if (position >= adapter.itemCount || position < 0) return false
        val innerAdapterPosition: Int = parent.adapter?.findRelativeAdapterPositionIn(adapter, holder, position) ?: -1
        if (innerAdapterPosition == -1) return false

        if (innerAdapterPosition == adapter.itemCount - 1) return false
        val viewType = adapter.getItemViewType(innerAdapterPosition)
        val behindViewType = adapter.getItemViewType(innerAdapterPosition + 1)
        return (isDividerViewType(viewType) || viewType == 4)
                && isTitleViewType(behindViewType)
    }

    /**
     * True when this row and the next both have type 3 or 6, which selects the inset 1dp line.
     */
    private fun isDisplayItemDivider(parent: RecyclerView, view: View): Boolean {
        val holder = parent.getChildViewHolder(view)
        val position = parent.getChildAdapterPosition(view)

        if (position >= adapter.itemCount || position < 0) return false
        val innerAdapterPosition: Int = parent.adapter?.findRelativeAdapterPositionIn(adapter, holder, position) ?: -1
        if (innerAdapterPosition == -1) return false

        if (innerAdapterPosition == adapter.itemCount - 1) return false
        val viewType = adapter.getItemViewType(innerAdapterPosition)
        val behindViewType = adapter.getItemViewType(innerAdapterPosition + 1)
        return isDividerViewType(viewType) && isDividerViewType(behindViewType)
    }


    /**
     * Sets only a bottom offset, zero for the nested adapter's last row and for a null drawable.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val holder = parent.getChildViewHolder(view)
        val position = parent.getChildAdapterPosition(view)

        // Invalid or unmapped positions return without writing outRect.
        if (position >= adapter.itemCount || position < 0) return
        val innerAdapterPosition: Int = parent.adapter?.findRelativeAdapterPositionIn(adapter, holder, position) ?: -1
        if (innerAdapterPosition == -1) return

        val offset: Int = if (innerAdapterPosition == adapter.itemCount - 1) {
            0
        } else {
            drawable!!.intrinsicHeight
        }
        outRect.set(0, 0, 0, offset)
    }

    private fun isDividerViewType(viewType: Int): Boolean {
        return viewType == 3 || viewType == 6
    }

    private fun isTitleOrSubTitleViewType(viewType: Int): Boolean {
        return viewType == 1 || viewType == 2
    }

    private fun isTitleViewType(viewType: Int): Boolean {
        return viewType == 1
    }


}
