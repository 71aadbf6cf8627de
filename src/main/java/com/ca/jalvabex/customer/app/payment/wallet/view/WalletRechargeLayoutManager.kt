package com.ca.jalvabex.customer.app.payment.wallet.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The recharge amounts in rows of three; the grid sits in a scrolling page, so it does not scroll
 * by itself.
 */
class WalletRechargeLayoutManager(context: Context) : GridLayoutManager(context, SPAN_COUNT) {

    companion object {
        const val SPAN_COUNT = 3
    }

    override fun canScrollVertically(): Boolean = false
}
