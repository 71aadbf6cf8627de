/*
 * Renders a vertical card that groups the remark, tableware, out-of-stock and special-prompt child
 * views, filled from OrderCreateExtraGroupCardModel. initData decides whether the card is shown
 * and passes each section to its child view. When an order request is built, toRequest hands the
 * request to each direct child that can write into it. predicate asks the checker children in turn
 * and stops at the first one that reports a match.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.children

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateExtraGroupCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderCreateExtraGroupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateExtraGroupCardLayoutBinding, OrderCreateExtraGroupCardModel>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    override fun createViewBinding(): OrderCreateExtraGroupCardLayoutBinding {
        return OrderCreateExtraGroupCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
        orientation = VERTICAL
        setPadding(0, 10.dp2px(), 0, 10.dp2px())
    }

    override fun initData(data: OrderCreateExtraGroupCardModel?) {
        // A null model, or one with only promptDescEntity set, hides the card without updating any
        // child, so the children keep their previous contents.
        val bean = data.takeIf {
            it != null && (it.remark != null || it.tablewareEntity != null || it.outOfStockInfo != null)
        }
        if (bean != null) {
            visibility = VISIBLE
            viewBinding.orderRemarkCardView.updateViewWithData(bean.remark)
            viewBinding.orderTablewareCardView.updateViewWithData(bean.tablewareEntity)
            viewBinding.orderOutOfStockCardView.updateViewWithData(bean.outOfStockInfo)
            viewBinding.orderSpecialPromptView.updateViewWithData(bean.promptDescEntity)
        } else {
            visibility = GONE
        }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Only direct children are visited, in layout order; deeper descendants are not reached
        // from here.
        children.filter {
            it is IOrderRequestCreator
        }.forEach {
            (it as IOrderRequestCreator).toRequest(shippingType, request)
        }
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // Child checkers are consulted in ascending priority order
        val checker = children.filter {
            it is IRequestParamsChecker
        }.map {
            it as IRequestParamsChecker
        }.sortedBy {
            it.priority()
        }.firstOrNull {
            it.predicate(block, blockParams)
        }
        // The result is false when no child is a checker or when none of them matches.
        return checker != null
    }

    fun getRemarkCardView() = viewBinding.orderRemarkCardView

    fun getTablewareCardView() = viewBinding.orderTablewareCardView

    fun getSpecialPromptCardView() = viewBinding.orderSpecialPromptView

    /**
     * Reports 5 to any caller that orders checkers by priority().
     */
    override fun priority() = 5
}
