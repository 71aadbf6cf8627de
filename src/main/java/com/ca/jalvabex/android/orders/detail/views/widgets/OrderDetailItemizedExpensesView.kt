/*
 * Fills the receipt's expense section from one OrderDetailReceiptInfoModel, pushing goods totals,
 * goods discounts, order discounts, additional charges and the total amount into child views of
 * the inflated layout. A null model hides the whole section. Tapping an additional charge item
 * opens a bottom hint dialog built from that item. Card-level expand and collapse toggle this
 * view's visibility and are forwarded only to the goods discount list.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.order.databinding.OrderDetailItemizedExpensesLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.CommonBottomHintDialog

import com.ca.jalvabex.android.orders.detail.views.cards.ProductReceiptCardExpandStatus
import com.ca.jalvabex.model.common.CommonBottomHintDialogModel
import com.ca.jalvabex.model.order.detail.OrderDetailReceiptInfoModel

/**
 * 订单费用展示View。
 */
@SuppressLint("ViewConstructor")
class OrderDetailItemizedExpensesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderDetailItemizedExpensesLayoutBinding, OrderDetailReceiptInfoModel>(
    context,
    attrs,
    defStyleAttr
), ProductReceiptCardExpandStatus {

    override fun createViewBinding(): OrderDetailItemizedExpensesLayoutBinding {
        return OrderDetailItemizedExpensesLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        // Each tap builds a new dialog model from the tapped item. Its content is copied into a
        // new mutable list, and a null content stays null.
        viewBinding.orderAdditionalChargeView.setOnChargeItemClickBlock {
            val dialogModel =
                CommonBottomHintDialogModel(it.title, it.button, it.content?.toMutableList())
            CommonBottomHintDialog(context, dialogModel).showDialog()
        }
    }

    override fun initData(data: OrderDetailReceiptInfoModel?) = data?.let {
        visibility = VISIBLE
        viewBinding.orderGoodsChargeView.updateViewData(data.goodTotalPriceInfos)
        viewBinding.orderGoodsDiscountListView.updateViewWithData(data.goodsDiscounts)
        viewBinding.orderDiscountListView.updateViewData(data.discounts)
        viewBinding.orderAdditionalChargeView.updateViewData(data.settlementInfo)
        // The total row receives only the two prices, and its own expand feature is switched off
        // here.
        viewBinding.orderDetailTotalPriceView.updateViewWithData(
            OrderDetailTotalAmountViewModel(
                totalPrice = data.totalPrice,
                discountsPrice = data.discountsPrice,
                isSupportExpand = false
            )
        )
        // This makes the let block yield Unit rather than the result of the last child call. The
        // expression then matches the Unit return of initData, and the elvis branch runs only when
        // data is null.
        Unit
    } ?: kotlin.run {
        visibility = GONE
    }

    override fun onExpand() {
        visibility = VISIBLE
        viewBinding.orderGoodsDiscountListView.onExpand()
    }

    override fun onCollapse() {
        visibility = GONE
        viewBinding.orderGoodsDiscountListView.onCollapse()
    }
}
