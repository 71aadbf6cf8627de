/*
 * Binds single-restaurant order rows in a multi-item list adapter and sends their events to one
 * OrderAllListListener. onBind reads the item's single-restaurant card model, styles and fills the
 * card view, and wires click, long-click and card callbacks. When that model or the card view is
 * missing, onBind collapses the row instead. Clicks branch on the order's business type, and every
 * event goes through the listener field, so events are dropped until setOrderAllListListener is
 * called.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListSingleRestaurantItemLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.list.view.adapter.OrderAllListListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantView
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter4.BaseMultiItemAdapter

class OrderListSingleRestaurantProvider():
    BaseMultiItemAdapter.OnMultiItemAdapterListener<OrderListUIModel, OrderListSingleRestaurantItemVH> {

    /**
     * Read when an event fires, not when a row is bound, so a listener set after binding still
     * gets events; while it is null every callback here does nothing.
     */
    private var listener: OrderAllListListener? = null

    override fun onBind(holder: OrderListSingleRestaurantItemVH, position: Int, item: OrderListUIModel?) {
        item?.getOrderListSingleRestaurantCardModel()?.let {
            (holder.itemView as? OrderListCardSingleRestaurantView)?.let { v ->
                v.background = shapeDrawable {
                    this.color = ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFFFFF)
                    this.shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = dp2px(12f).toFloat()
                }
                v.updateViewWithData(it)
                // A new callback object is built on each bind and captures this item, so a
                // recycled view never reports events for the item it showed before.
                v.setOrderListCardSingleRestaurantListener(OrderListCardSingleRestaurantListenerImpl(item))
                v.onNoDoubleClickListener { _ ->
                    onItemClick(item)
                }
                v.setOnLongClickListener {
                    onItemLongClick(item, position)
                }
                // Returning here skips the collapse below; a row collapsed by an earlier bind is
                // given back its wrapped height here.
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                return
            }
        }
        // Reached when the item is null, has no single-restaurant card model, or the holder's root
        // view is not the expected card view; the row stays in the list but takes no vertical
        // space.
        holder.itemView.layoutParams.height = 0
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): OrderListSingleRestaurantItemVH {
        return OrderListSingleRestaurantItemVH(
            OrderListSingleRestaurantItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Local-life orders open the order-detail link from the local-life model; every other type
     * reports an order-item click with the take-out model and the type's code. Nothing happens if
     * the matching model is absent.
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
     * Only history orders mark the long press as handled, after asking the listener to delete the
     * row at the position captured at bind time; other orders return false so the press is left
     * unhandled.
     */
    private fun onItemLongClick(data: OrderListUIModel, position: Int): Boolean {
        if (!data.isHistoryOrder()) return false
        listener?.onItemDelete(position, data.getOrderSn(), data.orderType.type)
        return true
    }

    fun setOrderAllListListener(listener: OrderAllListListener) {
        this.listener = listener
    }

    /**
     * Inner, so each callback reads the provider's current listener. The type code and both models
     * are taken from the item once, when the object is built, and each method does nothing when
     * its model is null.
     */
    inner class OrderListCardSingleRestaurantListenerImpl(item: OrderListUIModel): OrderListCardSingleRestaurantListener {

        private val orderType = item.orderType.type
        private val orderTakeOutModel = item.getOrderTakeOutModel()
        private val orderLocalLifeModel = item.getOrderLocalLifeModel()

        override fun goToOrderDetailActivity() {
            orderTakeOutModel?.let {
                listener?.onOrderItemClick(it, orderType)
            }
        }

        override fun goToRestaurantDetailActivity() {
            orderTakeOutModel?.let {
                listener?.onRestaurantItemClick(it,orderType)
            }
        }

        override fun onOrderTakeOutButtonsClick(buttonBean: StatusOptButton) {
            orderTakeOutModel?.let {
                listener?.onOrderTakeOutButtonsClick(orderType,it, buttonBean)
            }
        }

        override fun onOrderLocalLifeButtonsClick(buttonBean: StatusOptButton) {
            orderLocalLifeModel?.let {
                listener?.onOrderLocalLifeButtonsClick(orderType,it, buttonBean)
            }
        }

        override fun skipToLink(link: String?) {
            link?.let {
                listener?.onSkipLink(it)
            }
        }

    }

}
