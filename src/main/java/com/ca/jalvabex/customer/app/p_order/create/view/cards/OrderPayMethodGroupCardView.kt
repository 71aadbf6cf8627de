/*
 * Shows the pay-method card and the proxy-pay card on the order creation page, hiding itself when
 * it gets no data. Taps on either card go to one listener set from outside, so taps before it is
 * set do nothing. Request building and parameter checks are handed on to the child views that
 * implement the matching interfaces.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.children

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.inflater
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentButtonType
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPayMethodCardClickChangeListener
import com.ca.jalvabex.customer.databinding.OrderCreatePayMethodGroupCardViewLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 支付方式选择view
 */
class OrderPayMethodGroupCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<OrderCreatePayMethodGroupCardViewLayoutBinding, OrderPayMethodGroupCardViewModel>(
        context,
        attrs,
        defStyleAttr
    ), IOrderRequestCreator,IRequestParamsChecker {

    //点击PayMethodCardView的监听
    private var cardViewClickListener: OnPayMethodCardClickChangeListener? = null

    override fun createViewBinding(): OrderCreatePayMethodGroupCardViewLayoutBinding {
        // The two-argument inflate puts the layout's views directly under this view, so the
        // children loops below reach the cards themselves.
        return OrderCreatePayMethodGroupCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setPadding(16.dp2px(), 18.dp2px(), 16.dp2px(), 18.dp2px())
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
        viewBinding.orderPayMethodCardView.onNoDoubleClickListener {
            cardViewClickListener?.onPayMethodChanged()
        }
        // A proxy-pay tap both notifies the listener and records a tracking event tagged with the
        // create-order-page list type.
        viewBinding.orderProxyPayCardView.onNoDoubleClickListener {
            cardViewClickListener?.onPayAgencyClick()
            OrderProxyPaymentTrackUtils.friendPayButtonClick(OrderProxyPaymentButtonType.CREATE_ORDER_PAGE_LIST_TYPE.type)
        }
    }

    /**
     * Null data hides the whole group; otherwise it is shown and the proxy card gets the agency
     * entity, which may itself be null.
     */
    override fun initData(data: OrderPayMethodGroupCardViewModel?) {
        data?.let {
            visibility = View.VISIBLE
            viewBinding.orderProxyPayCardView.updateViewWithData(it.payAgencyPayEntity)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Every child that builds requests writes into the same request object, in layout order.
        children.forEach {
            if (it is IOrderRequestCreator) {
                it.toRequest(shippingType, request)
            }
        }
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // Checkers run in ascending priority, and the first to return true stops the rest; with
        // priorities 2 and 1, the priority 1 checker runs first.
        var approve: IRequestParamsChecker? = children.filter { it is IRequestParamsChecker }.map { it as IRequestParamsChecker }.sortedBy { it.priority() }
            .firstOrNull { it.predicate(block, blockParams) }
        // Returns false when no child is a checker or none approves.
        return approve != null
    }

    /**
     * 支付方式
     */
    val orderPayMethodCardView: OrderPayMethodCardView
        get() = viewBinding.orderPayMethodCardView


    /**
     * 支付方式点击改变监听
     */
    fun setPayMethodCardViewClickListener(listener: OnPayMethodCardClickChangeListener?) {
        // Passing null stops taps from reaching any listener.
        this.cardViewClickListener = listener
    }
}
