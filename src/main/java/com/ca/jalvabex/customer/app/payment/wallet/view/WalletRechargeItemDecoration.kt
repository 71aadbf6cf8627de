package com.ca.jalvabex.customer.app.payment.wallet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px

/**
 * Even gaps between the recharge amounts: half a gap on each inner side of a cell, a full gap
 * under every row but the last.
 */
class WalletRechargeItemDecoration : RecyclerView.ItemDecoration() {

    private val gap = 8.dp2px()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = WalletRechargeLayoutManager.SPAN_COUNT
        val column = position % spanCount
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastRowStart = (itemCount - 1) / spanCount * spanCount
        outRect.bottom = if (position < lastRowStart) gap else 0
    }
}
