/*
 * Shows a voucher's totals as a vertical stack of rows, with one TotalItemView for each item the
 * voucher returns. displayVoucher clears the earlier rows first, so repeated calls replace the
 * rows rather than add to them.
 */
package com.talmetec.talmetec.view.checkout.total

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talmetec.talmetec.model.voucher.Voucher

class TotalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private fun addTotalItems(items: ArrayList<TotalItem>) {
        for (item in items) {
            val view = TotalItemView(context)
            view.setItem(item)
            addView(view)
        }
    }

    /**
     * shouldHideTotal is passed on to the voucher, which decides which items to return.
     */
    fun displayVoucher(voucher: Voucher, shouldHideTotal: Boolean) {
        removeAllViews()
        val totalItems = voucher.getTotalItems(context.resources, shouldHideTotal)
        addTotalItems(totalItems)
    }

    init {
        orientation = VERTICAL
    }
}
