/*
 * Holds the unpaid-order row binding and passes a pay time, which may be null, straight to the
 * unpaid card view inside it.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import ca.jalvabex.android.order.databinding.OrderListUnpaiedItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class OrderListUnpaidItemVH(val binding: OrderListUnpaiedItemLayoutBinding) :
    FTQuickViewHolderCompat<OrderListUnpaiedItemLayoutBinding>(binding) {

    fun updatePayTimeInfo(payTime: Long?) {
        binding.vOrderListUnpaid.updatePayTimeInfo(payTime)
    }

}
