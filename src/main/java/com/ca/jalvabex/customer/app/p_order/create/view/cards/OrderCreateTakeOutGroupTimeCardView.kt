/*
 * Gathers three delivery-time cards (immediate time, premium delivery and reservation time) into
 * one vertical group for order creation. initData passes one model's shipping type and pre-order
 * data to every card. toRequest and predicate then walk the child views, so each card that
 * implements the creator or checker interface either writes into the order request or checks
 * itself. Null data hides the group and turns off both walks.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.core.view.isGone
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTakeOutGroupCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateTakeOutGroupTimeCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * desc   : 拿单送单打包时间综合View
 */
class OrderCreateTakeOutGroupTimeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateTakeOutGroupTimeCardLayoutBinding, OrderCreateTakeOutGroupTimeCardModel>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {
    /**
     * Inflates into this view itself, so the cards become its direct children, which toRequest and
     * predicate iterate.
     */
    override fun createViewBinding(): OrderCreateTakeOutGroupTimeCardLayoutBinding {
        return OrderCreateTakeOutGroupTimeCardLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    /**
     * Takes the IRequestParamsChecker default priority rather than one from IOrderRequestCreator.
     */
    override fun priority(): Int {
        return super<IRequestParamsChecker>.priority()
    }

    override fun initViews() {

    }

    override fun initData(data: OrderCreateTakeOutGroupTimeCardModel?) {
        // Once the group is gone, toRequest does nothing and predicate returns false.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        orientation = VERTICAL
        // All three cards get the same shipping type and entity, and each card's model picks the
        // parts it needs.
        initOrderDeliveryTimeCardView(data.shippingType, data.data)
        initOrderPremiumDeliveryCardView(data.shippingType, data.data)
        initOrderReservationDeliveryCardView(data.shippingType, data.data)
    }

    private fun initOrderDeliveryTimeCardView(shippingType: Int, data: PreOrderEntity) {
        // With no order_time, every time field is null and editing defaults to false.
        viewBinding.cvOrderImmediatelyTime.updateViewWithData(
            OrderImmediatelyTimeCardModel(
                shippingType,
                data.order_time?.immediatelyTime,
                data.order_time?.couldEditOrderTime() ?: false,
                data.order_time?.desc,
                data.order_time?.flash_estimated_time
            )
        )
    }


    private fun initOrderPremiumDeliveryCardView(shippingType: Int, data: PreOrderEntity) {
        viewBinding.cvOrderPremiumDelivery.updateViewWithData(
            OrderPremiumDeliveryCardModel(
                shippingType,
                data.premiumDelivery
            )
        )
    }

    private fun initOrderReservationDeliveryCardView(shippingType: Int, data: PreOrderEntity) {
        viewBinding.cvOrderReservationTime.updateViewWithData(
            OrderTimeCardModel(
                shippingType,
                data.order_time
            )
        )
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        if (isGone) {
            return
        }
        // Children are visited in layout order, each creator writes into the shared request, and
        // other children are skipped.
        children.filter { it is IOrderRequestCreator }
            .map { it as IOrderRequestCreator }
            .forEach {
                it.toRequest(shippingType, request)
            }
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        if (isGone) {
            return false
        }
        // Stops at the first checker child whose predicate returns false, so later cards go
        // unchecked; stays null when every checker returns true or no child is a checker.
        var firstOrNull = children.filter { it is IRequestParamsChecker }
            .map { it as IRequestParamsChecker }
            .firstOrNull {
                return@firstOrNull !it.predicate(block, blockParams)
            }


        if (firstOrNull == null) {
            //如果预定时间的打包时间还没有选择，那么显示
            //提醒用户需要选择送单时间
            showToast(R.string.confirm_order_please_select_delivery_time)
            // In the null case the reservation card's click handling runs, and block receives that
            // card.
            viewBinding.cvOrderReservationTime.performClick()
            block.invoke(viewBinding.cvOrderReservationTime as View)
        }

        // Returns true only in that null case.
        return firstOrNull == null
    }

    /**
     * 拿单送单点击事件回调
     */
    fun setOnOrderGroupTimeChangeClickListener(listener: OnOrderTakeOutGroupCardViewClickListener) {
        // One listener is shared by all three cards, so it receives events from each.
        viewBinding.cvOrderImmediatelyTime.setOnOrderTimeChangeClickListener(listener)
        viewBinding.cvOrderPremiumDelivery.setOnOrderPremiumDeliveryCardClickListener(listener)
        viewBinding.cvOrderReservationTime.setOnOrderTimeChangeClickListener(listener)
    }

}
