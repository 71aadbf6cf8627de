/*
 * Lists the discount rows under the payment method, using one adapter on this vertical
 * AdapterLinearlayout. The list is hidden when there are no rows.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreatePayDiscountInfoListAdapter
import com.ca.jalvabex.model.order.create.PreOrderAdditionalChargeEntity

/**
 * 支付方式下的优惠明细行；没有明细时隐藏
 */
class OrderPayMethodDiscountCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr) {

    /**
     * Created once and attached in init, so updateViewWithData only swaps the adapter's list.
     */
    private val discountAdapter = OrderCreatePayDiscountInfoListAdapter()

    init {
        orientation = VERTICAL
        adapter = discountAdapter
    }

    /**
     * Null or empty input hides the view and leaves the adapter's earlier rows as they were;
     * otherwise the view is shown and the list is replaced.
     */
    fun updateViewWithData(data: MutableList<PreOrderAdditionalChargeEntity>?) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        discountAdapter.updateAdditionalChargeList(data)
    }
}
