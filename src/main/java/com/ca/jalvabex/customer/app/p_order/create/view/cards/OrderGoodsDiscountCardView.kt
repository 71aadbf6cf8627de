/*
 * Shows a non-scrolling list of goods discounts and an optional subtotal row, and hides the whole
 * card when neither is present. initViews creates the adapter and attaches it to the RecyclerView.
 * If initData ran before initViews, discountAdapter would be null and the list would stay hidden.
 * initData decides whether the card is visible, then handles the list and the subtotal separately,
 * so either one can show without the other.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreateDiscountListAdapter
import com.ca.jalvabex.customer.databinding.OrderCreateDiscountListCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderGoodsDiscountEntity

class OrderGoodsDiscountCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateDiscountListCardLayoutBinding, OrderGoodsDiscountCardModel?>(
    context,
    attrs,
    defStyleAttr
) {

    private var discountAdapter: OrderCreateDiscountListAdapter? = null

    override fun createViewBinding(): OrderCreateDiscountListCardLayoutBinding {
        return OrderCreateDiscountListCardLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        discountAdapter = OrderCreateDiscountListAdapter()
        viewBinding.discountListRecyclerView.run {
            // Vertical scrolling is turned off so the list lays out all its rows inside the card
            // rather than scrolling on its own.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            adapter = discountAdapter
        }
    }

    override fun initData(data: OrderGoodsDiscountCardModel?) {
        // The card is hidden only when the list is null or empty and the subtotal is null; for
        // example, an empty list with a subtotal still shows the card.
        val model =
            if ((data?.discountList == null || data.discountList.isEmpty()) && data?.subtotal == null) {
                null
            } else {
                data
            }
        if (model == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            initDiscountListView(model.discountList)
            initSubtotalView(model.subtotal)

        }
    }

    private fun initDiscountListView(data: List<PreOrderGoodsDiscountEntity>?) {
        // An empty but non-null list still shows the RecyclerView and is passed to the adapter.
        // The return inside let keeps the line below from hiding a filled list.
        if (data != null) {
            viewBinding.discountListRecyclerView.visibility = View.VISIBLE
            discountAdapter?.let {
                it.updateDiscountList(data)
                return
            }
        }
        viewBinding.discountListRecyclerView.visibility = View.GONE
    }

    private fun initSubtotalView(data: PreOrderGoodsDiscountEntity?) {
        if (data != null) {
            viewBinding.goodsSubtotalLayout.visibility = View.VISIBLE
            viewBinding.discountGoodsTitleTv.text = data.title
            // The amount is formatted with getFTHtmlFormatValue before it is set on the text view.
            viewBinding.goodsTotalAmountTv.text = data.amount.getFTHtmlFormatValue()

        } else {
            viewBinding.goodsSubtotalLayout.visibility = View.GONE
        }

    }

}
