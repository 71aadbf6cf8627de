/*
 * Supplies the map order card row of a multi-item order list: onCreate inflates the layout into an
 * OrderListMapItemVH, and onBind either collapses the row or styles an OrderListCardMapView and
 * fills it from the item's map card model. A provider-wide hidden-map flag, set through
 * isHiddenMapView, is copied into each card model as that model is bound. Row clicks and card
 * callbacks all end in the OrderAllListListener. That listener is read at click time, so it may be
 * set after rows are bound, and clicks do nothing until it is set. Every callback needs the item's
 * take-out model and is dropped when that model is null.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListMapItemLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.view.adapter.OrderAllListListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardMapListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardMapView
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter4.BaseMultiItemAdapter

class OrderListMapProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<OrderListUIModel, OrderListMapItemVH> {

    /**
     * Nullable and passed through unchanged, so a null from isHiddenMapView reaches the card model
     * as null rather than false.
     */
    private var hiddenMapView: Boolean? = false

    override fun onBind(holder: OrderListMapItemVH, position: Int, item: OrderListUIModel?) {
        val markingAdsBannerModel = item?.getOrderListMapCardModel()
        val view = holder.itemView as? OrderListCardMapView
        // The height is set to zero here and set back to wrap content in the other branch, so a
        // recycled holder that was collapsed is shown again when it is reused for a valid card.
        if (item == null || markingAdsBannerModel == null || view == null) {
            // Collapse the item when there is no card to show
            holder.itemView.layoutParams.height = 0
        } else {
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.let {
                // The background is rebuilt on every bind as a rounded rectangle filled with the
                // common_color_FFFFFF resource.
                it.background = shapeDrawable {
                    setColor(
                        ContextCompat.getColor(
                            BaseApplication.getApplication(),
                            R.color.common_color_FFFFFF
                        )
                    )
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 12f.dp2px()
                }
                // The flag is applied per bind, so a change made through isHiddenMapView shows
                // only on rows bound afterwards.
                markingAdsBannerModel.isHiddenMapView = hiddenMapView
                it.updateViewWithData(markingAdsBannerModel)
                // A fresh listener on every bind ties the card's callbacks to this item and
                // replaces the listener left from the holder's previous item.
                it.setOrderListCardMapListener(OrderListCardMapListenerImpl(item))
                view.onNoDoubleClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OrderListMapItemVH {
        val binding = OrderListMapItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val vh = OrderListMapItemVH(binding)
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

    fun isHiddenMapView(isHiddenMapView: Boolean?){
        this.hiddenMapView = isHiddenMapView
    }

    /**
     * Takes a snapshot of the order type and take-out model when it is created, so its callbacks
     * report the item the card was bound with.
     */
    inner class OrderListCardMapListenerImpl(typeBean: OrderListUIModel) :
        OrderListCardMapListener {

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
    }
}
