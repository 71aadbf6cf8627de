/*
 * Binds search-result rows of the restaurant-and-goods view type. The adapter uses viewType and
 * layout to pick this provider. createViewHolder builds a Holder that looks up the card, the time
 * label and the divider once, and convert fills them for each item. The keyword and the listener
 * are set from outside through updateKeyword and setOrderSearchResultListener, and are read at
 * bind time and at click time. The keyword therefore reaches a card only when that card is bound
 * after it is set. Card callbacks and whole-row taps go to the listener with the item's take-out
 * model and numeric order type, and items without card data collapse to zero height.
 */
package com.ca.jalvabex.android.orders.search.provider

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsView
import com.ca.jalvabex.android.orders.search.OrderSearchResultListener
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class OrderResultRestaurantAndGoodsProvider: BaseItemProvider<OrderListUIModel, OrderResultRestaurantAndGoodsProvider.Holder>() {

    /**
     * Null until setOrderSearchResultListener is called; every forwarding call uses a safe call,
     * so events before then are silently dropped.
     */
    private var listener: OrderSearchResultListener? = null
    /**
     * Handed to the card on each convert; changing it updates only cards that are bound again
     * afterwards.
     */
    private var keyword:String? = null

    override fun viewType(): Int {
        return OrderListUIType.RESTAURANT_AND_GOODS_TYPE.type
    }

    override fun layout(): Int {
        return R.layout.order_search_result_restaurant_and_goods_item_layout
    }

    override fun convert(holder: Holder, typeBean: OrderListUIModel, position: Int) {
        if (typeBean.getOrderListRestaurantAndGoodsCardModel() != null) {
            // Reset to WRAP_CONTENT on every bind because a recycled holder may still carry the
            // zero height set by the collapse branch below.
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val type = typeBean.orderType.type
            val orderTakeOutModel = typeBean.getOrderTakeOutModel()
            val orderListRestaurantAndGoodsCardModel = typeBean.getOrderListRestaurantAndGoodsCardModel()
            holder.orderTimeView.text = orderTakeOutModel?.orderCreateTimeText

            val layoutParams: ViewGroup.LayoutParams =
                holder.restaurantAndGoodsView.layoutParams
            // With no extra labels, the divider shows and the card sits flush. With labels, the
            // divider is hidden and a negative top margin pulls the card up by 6 dp.
            if (orderListRestaurantAndGoodsCardModel?.extraLabelList.isNullOrEmpty()) {
                holder.lineView.visibility = View.VISIBLE
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    (layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }

            } else {
                holder.lineView.visibility = View.GONE
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    (layoutParams as ConstraintLayout.LayoutParams).setMargins(0, (-6).dp2px(), 0, 0)
                }
            }
            // Reassigning the same params object makes the view request a layout, so the changed
            // margins take effect.
            holder.restaurantAndGoodsView.layoutParams = layoutParams

       // The card background is rebuilt on every bind as a white rectangle with 12 dp corners.
       holder.restaurantAndGoodsView.background=shapeDrawable {
                color =
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.common_color_FFFFFF
                    )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 12f.dp2px()
            }
            holder.restaurantAndGoodsView.run {
                updateKeyword(keyword)
                updateViewWithData(orderListRestaurantAndGoodsCardModel)
                setOrderListCardRestaurantAndGoods(object : OrderListCardRestaurantAndGoodsListener {
                    override fun goToRestaurantDetailActivity() {
                        // Each callback captures this item's take-out model and type at bind time;
                        // if the model is null, the event is ignored.
                        orderTakeOutModel?.let {
                            listener?.onRestaurantItemClick(it, type)
                        }
                    }

                    override fun onOrderButtonsClick(buttonBean: StatusOptButton) {
                        orderTakeOutModel?.let {
                            listener?.onOrderTakeOutButtonsClick(type, it, buttonBean)
                        }
                    }

                    override fun goToOrderDetailActivity() {
                        orderTakeOutModel?.let {
                            listener?.onOrderItemClick(it, type)
                        }
                    }

                    // Long clicks on the card are accepted but produce no listener call.
                    override fun onLongClick() {

                    }

                    override fun skipToLink(link: String?) {
                        // A null link is forwarded as an empty string rather than dropped.
                        listener?.onSkipLink(link ?: "")
                    }

                    override fun onDisplaySlotGuide(address: String?, photos: MutableList<String>, openGuideImageUrl: String?) {
                        listener?.onDisplaySlotGuide(address, photos, openGuideImageUrl)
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


    /**
     * Tapping anywhere on the row opens order detail the same way as the card's
     * goToOrderDetailActivity callback, after the base class handles the click.
     */
    override fun onClick(helper: Holder?, data: OrderListUIModel, position: Int) {
        super.onClick(helper, data, position)
        data.getOrderTakeOutModel()?.let { orderTakeOutModel ->
            listener?.onOrderItemClick(orderTakeOutModel, data.orderType.type)
        }
    }


    fun setOrderSearchResultListener(listener: OrderSearchResultListener) {
        this.listener = listener
    }

    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }


    class Holder(view: View) : BaseViewHolder(view) {

        val restaurantAndGoodsView = view.findViewById<OrderListCardRestaurantAndGoodsView>(R.id.v_order_list_result_order)
        val orderTimeView = view.findViewById<TextView>(R.id.tv_restaurant_and_goods_time)
        val lineView = view.findViewById<android.view.View>(R.id.v_restaurant_and_goods_line)

        /**
         * Gives the row root a white rounded background once per holder, separate from the card
         * background that is set on each bind.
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
