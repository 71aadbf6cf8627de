/*
 * Binds unpaid-order rows in a multi-item list adapter and sends their events to one
 * OrderAllListListener. onBind fills the unpaid card view from the item's unpaid card model and
 * gives it a rounded white background, a per-item callback object and a debounced click. When
 * there is no model, onBind collapses the row to zero height instead. Unlike the single-restaurant
 * rows, no long-press handling is set up here.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListUnpaiedItemLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.list.view.adapter.OrderAllListListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardUnpaidListener
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter4.BaseMultiItemAdapter

class OrderListUnpaidProvider(): BaseMultiItemAdapter.OnMultiItemAdapterListener<OrderListUIModel, OrderListUnpaidItemVH> {
    private var listener: OrderAllListListener? = null

    override fun onBind(
        holder: OrderListUnpaidItemVH,
        position: Int,
        item: OrderListUIModel?
    ) {
        item?.getOrderListUnpaidCardModel()?.let {
            // Restored before the card is filled, because a recycled holder may have been
            // collapsed to zero height by an earlier bind.
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val vOrderListUnpaid = holder.viewBinding.vOrderListUnpaid
            vOrderListUnpaid.background = shapeDrawable {
                this.color = ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFFFFF)
                this.shape = GradientDrawable.RECTANGLE
                this.cornerRadius = dp2px(12f).toFloat()
            }
            vOrderListUnpaid.updateViewWithData(it)
            vOrderListUnpaid.setOrderListCardUnpaidListener(
                OrderListCardUnpaidListenerImpl(
                    item
                )
            )
            // The click goes on the card view inside the binding, not on the holder's root view.
            vOrderListUnpaid.onNoDoubleClickListener {
                onItemClick(item)
            }
            return
        }

        // Null items and items without an unpaid card model still take a holder but no vertical
        // space.
        holder.itemView.layoutParams.height = 0
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OrderListUnpaidItemVH {
        val layoutInflater = LayoutInflater.from(context)
        return OrderListUnpaidItemVH(OrderListUnpaiedItemLayoutBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Same routing as the single-restaurant rows: local-life orders open the detail link, and
     * other types report an order-item click with the take-out model.
     */
    private fun onItemClick(data: OrderListUIModel) {
        if (data.orderType == OrderBusinessType.DP_BUSINESS_TYPE) {//local life
            data.getOrderLocalLifeModel()?.let {
                listener?.onSkipLink(it.link?.orderDetail ?: "")
            }
        } else {
            data.getOrderTakeOutModel()?.let {
                listener?.onOrderItemClick(it, data.orderType.type)
            }
        }
    }

    /**
     * Built fresh on each bind from the item's take-out model only. If that model is null, all
     * three callbacks do nothing, and the listener is read when an event fires.
     */
    inner class OrderListCardUnpaidListenerImpl(typeBean: OrderListUIModel): OrderListCardUnpaidListener {
        private val orderType = typeBean.orderType.type
        private val orderListSourceBean = typeBean.getOrderTakeOutModel()

        override fun goToOrderDetailActivity() {
            orderListSourceBean?.let {
                listener?.onOrderItemClick(it, orderType)
            }
        }

        override fun goToRestaurantDetailActivity() {
            orderListSourceBean?.let {
                listener?.onRestaurantItemClick(it, orderType)
            }
        }

        override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
            orderListSourceBean?.let {
                listener?.onOrderTakeOutButtonsClick(orderType,it, buttonBean)
            }
        }
    }

    fun setOrderAllListListener(listener: OrderAllListListener) {
        this.listener = listener
    }

}
