/*
 * Binds search-result rows of the single-restaurant view type with the same flow: viewType and
 * layout select the provider, createViewHolder caches the views, and convert binds each item using
 * the keyword and listener set from outside. The Holder records the root's original layout height
 * so convert can restore it after an earlier collapse to zero. The card reports take-out and
 * local-life button clicks separately, each tied to its own model. Whole-row taps branch on the
 * business type: DP_BUSINESS_TYPE items open the local-life order's detail link, and other items
 * open take-out order detail.
 */
package com.ca.jalvabex.android.orders.search.provider

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantView
import com.ca.jalvabex.android.orders.search.OrderSearchResultListener
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class OrderResultSingleRestaurantProvider : BaseItemProvider<OrderListUIModel, OrderResultSingleRestaurantProvider.Holder>() {

    /**
     * Null until setOrderSearchResultListener runs; every use is a safe call, so earlier events do
     * nothing.
     */
    private var listener: OrderSearchResultListener? = null
    private var keyword: String? = null

    override fun viewType(): Int {
        return OrderListUIType.SINGLE_RESTAURANT_TYPE.type
    }

    override fun layout(): Int {
        return R.layout.order_search_result_single_restaurant_item_layout
    }

    override fun convert(holder: Holder, typeBean: OrderListUIModel, position: Int) {
        val orderListSingleRestaurantCardModel = typeBean.getOrderListSingleRestaurantCardModel()
        if (orderListSingleRestaurantCardModel != null) {
            val type = typeBean.orderType.type
            val orderTakeOutModel = typeBean.getOrderTakeOutModel()
            val orderLocalLifeModel = typeBean.getOrderLocalLifeModel()
            // The time text comes from the UI model itself, not from the take-out model, so it is
            // set even when that model is null.
            holder.orderTimeView.text = typeBean.getOrderCreateTimeText()
            // Restores the height captured in Holder; without this, a recycled holder collapsed to
            // 0 below would stay invisible.
            holder.itemView.layoutParams.height = holder.defaultHeight
            // Inside apply the card is the receiver, so the calls below configure the card with
            // the stored keyword, the card model and a fresh listener.
            holder.singleRestaurantView.apply {
                holder.singleRestaurantView.background = shapeDrawable {
                    color =
                        ContextCompat.getColor(
                            holder.itemView.context, R.color.common_color_FFFFFF
                        )
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 12f.dp2px()
                }
                updateKeyword(keyword)
                updateViewWithData(orderListSingleRestaurantCardModel)
                setOrderListCardSingleRestaurantListener(object : OrderListCardSingleRestaurantListener {
                    override fun goToRestaurantDetailActivity() {
                        orderTakeOutModel?.let {
                            listener?.onRestaurantItemClick(it, type)
                        }
                    }

                    override fun onOrderTakeOutButtonsClick(buttonBean: StatusOptButton) {
                        orderTakeOutModel?.let {
                            listener?.onOrderTakeOutButtonsClick(type, it, buttonBean)
                        }
                    }

                    override fun onOrderLocalLifeButtonsClick(buttonBean: StatusOptButton) {
                        // Local-life buttons need the local-life model, while the other callbacks
                        // need the take-out model; if either model is null, its callbacks do
                        // nothing.
                        orderLocalLifeModel?.let {
                            listener?.onOrderLocalLifeButtonsClick(type, it, buttonBean)
                        }
                    }

                    override fun goToOrderDetailActivity() {
                        orderTakeOutModel?.let {
                            listener?.onOrderItemClick(it, type)
                        }
                    }

                    override fun skipToLink(link: String?) {
                        // A null link is dropped here, whereas the restaurant-and-goods provider
                        // forwards it as an empty string.
                        if (link != null) {
                            listener?.onSkipLink(link)
                        }
                    }
                })
            }
        } else {
            // No card data: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun onClick(helper: Holder?, data: OrderListUIModel, position: Int) {
        super.onClick(helper, data, position)
        // Example: a DP_BUSINESS_TYPE item with a local-life model sends that model's orderDetail
        // link, or "" if the link is null. The same type without that model triggers no listener
        // call.
        if (data.orderType == OrderBusinessType.DP_BUSINESS_TYPE) {
            val orderLocalLifeModel = data.getOrderLocalLifeModel()
            if (orderLocalLifeModel != null) {
                listener?.onSkipLink(orderLocalLifeModel.link?.orderDetail ?: "")
                return
            }

        } else {
            val orderTakeOutModel = data.getOrderTakeOutModel()
            if (orderTakeOutModel != null) {
                listener?.onOrderItemClick(orderTakeOutModel, data.orderType.type)
            }
        }
    }


    fun setOrderSearchResultListener(listener: OrderSearchResultListener) {
        this.listener = listener
    }

    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }

    class Holder(view: View) : BaseViewHolder(view) {

        val singleRestaurantView = view.findViewById<OrderListCardSingleRestaurantView>(R.id.v_single_restaurant_order)
        val orderTimeView = view.findViewById<TextView>(R.id.tv_single_restaurant_time)
        /**
         * Read once from the inflated root when the holder is created; if the root has no layout
         * params yet, WRAP_CONTENT is used instead.
         */
        val defaultHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

        /**
         * White rectangle with 12 dp corners on the row root, applied once per holder rather than
         * on each bind.
         */
        init {
            view.background = shapeDrawable {
                color =
                    ContextCompat.getColor(
                        view.context, R.color.common_color_FFFFFF
                    )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 12f.dp2px()
            }
        }
    }

}
