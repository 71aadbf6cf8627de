/*
 * Receipt card that binds store, goods, single-product and itemized-expense child views from one
 * OrderDetailBean. The whole card is hidden when the bean or its receiptInfo is null. Expanded or
 * collapsed state lives only in llCardExpandStatus.isSelected. onExpand and onCollapse push that
 * state to the three child views, and a tap on the toggle flips it by reading isSelected.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailReceiptInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.jalvabex.ca.common.widgets.basic.selector.StateListText

class OrderDetailReceiptInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderDetailReceiptInfoCardLayoutBinding, OrderDetailBean>(
    context,
    attrs,
    defStyleAttr
), ProductReceiptCardExpandStatus {

    override fun createViewBinding(): OrderDetailReceiptInfoCardLayoutBinding {
        return OrderDetailReceiptInfoCardLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = 6f.dp2px()
            color = context.getCompatColor(R.color.common_color_FFFFFF)
        }
        orientation = VERTICAL
        // The toggle reads isSelected to choose the action, so onExpand and onCollapse must keep
        // setting it.
        viewBinding.llCardExpandStatus.onNoDoubleClickListener {
            if (viewBinding.llCardExpandStatus.isSelected) {
                onCollapse()
            } else {
                onExpand()
            }
        }
        // The toggle label follows the selected state: one string when selected, the other string
        // when not selected, with the empty state set as a fallback.
        viewBinding.tvCardExpandStatus.setStateListText(StateListText().apply {
            addState(
                setOf(android.R.attr.state_selected),
                viewBinding.tvCardExpandStatus.context.getString(R.string.order_detail_group_info_expand_text)
            )
            addState(
                setOf(-android.R.attr.state_selected),
                viewBinding.tvCardExpandStatus.context.getString(R.string.order_detail_receipt_group_fold_text)
            )
            addState(
                emptySet(),
                viewBinding.tvCardExpandStatus.context.getString(R.string.order_detail_receipt_group_fold_text)
            )
        })
    }

    override fun initData(data: OrderDetailBean?) {
        val receiptInfo = data?.receiptInfo
        if (data == null || receiptInfo == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // The store title gets the whole bean, while the other children get receiptInfo or its
            // goods.
            viewBinding.orderStoreTitleView.updateViewWithData(data)
            viewBinding.orderGoodsListView.updateViewWithData(receiptInfo.goods)
            viewBinding.orderSingleProductInfoCard.updateViewWithData(receiptInfo)
            viewBinding.orderItemizedExpensesView.updateViewWithData(receiptInfo)
            // Each bind resets the card to collapsed, so an earlier expansion is lost when the
            // card is rebound.
            onCollapse()
        }
    }

    /**
     * Hands the block straight to the store title view; this card does not call it.
     */
    fun setOnStoreTitleClickBlock(block: () -> Unit) {
        viewBinding.orderStoreTitleView.setOnStoreTitleClickBlock(block)
    }

    /**
     * Expands the child views first, then marks the toggle as selected so the label and the next
     * tap match.
     */
    override fun onExpand() {
        viewBinding.orderSingleProductInfoCard.onExpand()
        viewBinding.orderGoodsListView.onExpand()
        viewBinding.orderItemizedExpensesView.onExpand()
        viewBinding.llCardExpandStatus.isSelected = true
    }

    /**
     * Mirrors onExpand; initData also calls it to set the starting state.
     */
    override fun onCollapse() {
        viewBinding.orderSingleProductInfoCard.onCollapse()
        viewBinding.orderGoodsListView.onCollapse()
        viewBinding.orderItemizedExpensesView.onCollapse()
        viewBinding.llCardExpandStatus.isSelected = false
    }
}
