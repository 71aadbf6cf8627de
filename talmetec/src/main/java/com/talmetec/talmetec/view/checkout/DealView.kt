/*
 * Shows a voucher checkout deal as name and price in a vertical stack. For a checked-out voucher
 * it shows the name and hands the totals to TotalView. The same instance can be bound either way.
 */
package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.view.checkout.total.TotalView

/** The voucher checkout's deal: its name and price; for a checked-out voucher, its name and total lines. */
class DealView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val name = TextView(context)
    private val price = TextView(context)
    private val totals = TotalView(context)

    init {
        orientation = VERTICAL
        addView(name)
        addView(price)
        addView(totals)
    }

    fun bind(deal: Deal) {
        name.text = deal.englishChineseName
        // A deal without a price leaves the price line empty rather than showing a formatted zero.
        price.text = deal.dealPrice?.let { PriceFormatter.formatAmount(it) }
    }

    fun bind(voucher: Voucher, shouldHideTotal: Boolean) {
        name.text = voucher.englishChineseName
        // Cleared because the view may be rebound from a deal to a voucher, and the deal's price
        // must not linger beside the totals.
        price.text = null
        totals.displayVoucher(voucher, shouldHideTotal)
    }
}
