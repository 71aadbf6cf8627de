/*
 * Gives the items of an evenly spaced grid their gaps. Each item's column sets its left and right
 * insets, and every row after the first gets a top inset.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of the redeemable coupon grid: horizontalSpacing between columns and verticalSpacing
 * between rows, none along the outer edges.
 */
class RedeemCouponGridSpacingDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips items that have no adapter position. A spanCount of zero or less is skipped too,
        // since it would divide by zero below.
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // Each item loses the same total width. With 3 columns and spacing 30, the columns get
        // left/right insets of 0/20, 10/10 and 20/0, so each gap between columns is 30.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) outRect.top = verticalSpacing
    }
}
