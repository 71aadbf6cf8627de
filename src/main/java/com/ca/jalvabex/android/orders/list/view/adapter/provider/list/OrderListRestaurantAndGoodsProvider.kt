/*
 * Supplies the restaurant-and-goods order card row of the order list. It is built like the map
 * card row but adds long-press deletion and extra card callbacks. onBind collapses the row when
 * the item, its card model or the expected view type is missing. Otherwise it styles the card,
 * fills it and attaches click, long-click and card listeners bound to the item and its adapter
 * position. All actions go to the OrderAllListListener read at event time, and all but the link
 * and slot-guide callbacks need the item's take-out model.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListRestaurantAndGoodsItemLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.view.adapter.OrderAllListListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsView
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter4.BaseMultiItemAdapter

class OrderListRestaurantAndGoodsProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<OrderListUIModel, OrderListRestaurantAndGoodsItemVH> {

    override fun onBind(
        holder: OrderListRestaurantAndGoodsItemVH,
        position: Int,
        item: OrderListUIModel?
    ) {
        val markingAdsBannerModel = item?.getOrderListRestaurantAndGoodsCardModel()
        val view = holder.itemView as? OrderListCardRestaurantAndGoodsView
        if (item == null || markingAdsBannerModel == null || view == null) {
            // Collapse the item when there is no card to show
            holder.itemView.layoutParams.height = 0
        } else {
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.let {
                // The background is rebuilt on every bind as a rounded rectangle with the
                // common_color_FFFFFF fill.
                it.background =  shapeDrawable {
                    setColor(
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_FFFFFF
                        )
                    )
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 12f.dp2px()
                }
                it.updateViewWithData(markingAdsBannerModel)
                // The position captured here is the one later reported to onItemDelete, from both
                // the row's long press and the card's.
                it.setOrderListCardRestaurantAndGoods(OrderListCardRestaurantAndGoodsListenerImpl(item,position))
                view.onNoDoubleClickListener {
                    onItemClick(item)
                }
                // The returned Boolean tells the view whether the long press was consumed, so a
                // long press on a non-history order is left unconsumed.
                view.setOnLongClickListener {
                    onItemLongClick(item,position)
                }
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OrderListRestaurantAndGoodsItemVH {
        val binding = OrderListRestaurantAndGoodsItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val vh = OrderListRestaurantAndGoodsItemVH(binding)
        return vh
    }

    private var listener: OrderAllListListener? = null
    fun setOrderAllListListener(listener: OrderAllListListener) {
        this.listener = listener
    }

    private fun onItemClick(data: OrderListUIModel) {
        data.getOrderTakeOutModel()?.let {
            listener?.onOrderItemClick(it, data.orderType.type)
        }
    }

    /**
     * Requests deletion only for history orders and returns true in that case; a missing take-out
     * model or a non-history order returns false and makes no call. Example: a history order with
     * sn S at position 3 calls onItemDelete(3, S, order type).
     */
    private fun onItemLongClick(data: OrderListUIModel,position: Int):Boolean{
        return data.getOrderTakeOutModel()?.let {
            if (it.isHistoryOrder()) {
                listener?.onItemDelete(position,it.sn,data.orderType.type)
                true
            } else {
                false
            }
        }?:false
    }


    /**
     * Takes a snapshot of the order type and take-out model at creation; typeBean and position are
     * kept so the long press can be replayed.
     */
    inner class OrderListCardRestaurantAndGoodsListenerImpl(
        val typeBean: OrderListUIModel,
        val position: Int) : OrderListCardRestaurantAndGoodsListener {

        private val orderType: Int = typeBean.orderType.type
        private val orderListSourceBean: OrderListTakeOutModel? = typeBean.getOrderTakeOutModel()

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
                listener?.onOrderTakeOutButtonsClick(orderType, it, buttonBean)
            }
        }

        /**
         * Uses the same long-press path as the row, but the consumed result is discarded because
         * this callback returns nothing.
         */
        override fun onLongClick() {
            onItemLongClick(typeBean,position)
        }

        override fun skipToLink(link: String?) {
            // A null link is forwarded as an empty string.
            listener?.onSkipLink(link ?: "")
        }

        override fun onDisplaySlotGuide(
            address: String?,
            photos: MutableList<String>,
            openGuideImageUrl: String?
        ) {
            // Passed straight through; the address and guide image URL may be null.
            listener?.onDisplaySlotGuide(address,photos,openGuideImageUrl)
        }
    }
}
