/*
 * Binds the restaurant-and-goods card row of the order evaluate list. convert pulls the card model
 * out of the row model, styles and fills the card, and attaches a fresh
 * OrderEvaluateRestaurantAndGoodsCardListener. That listener calls back into this provider's
 * listener field. A row without card data, or whose layout root is not the card view, is collapsed
 * to zero height. Clicks on the whole row are reported as order item clicks when a take-out model
 * exists.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.view.adapter.OrderEvaluateListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardRestaurantAndGoodsView
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class OrderEvaluateRestaurantAndGoodsProvider : BaseItemProvider<OrderListUIModel, OrderEvaluateRestaurantAndGoodsProvider.Holder>() {

    /**
     * Public so the card listeners can read it at click time. While it is null, all clicks are
     * dropped.
     */
    var listener: OrderEvaluateListener? = null

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int {
        return OrderListUIType.RESTAURANT_AND_GOODS_TYPE.type
    }

    override fun layout(): Int {
        return R.layout.order_list_restaurant_and_goods_item_layout
    }

    override fun convert(holder: Holder, typeBean: OrderListUIModel, position: Int) {
        typeBean.getOrderListRestaurantAndGoodsCardModel()?.let { model ->
            val view = holder.itemView as? OrderListCardRestaurantAndGoodsView
            // Layout root is not the card view, so the row is collapsed instead of bound.
            if (view == null) {
                holder.itemView.layoutParams.height = 0
            } else {
                // Height is reset because a recycled holder may have been collapsed to 0 by an
                // earlier bind.
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // White rounded-rectangle background; 12dp is turned into pixels for the corner
                // radius.
                view.background = shapeDrawable {
                    setColor(ContextCompat.getColor(holder.itemView.context, R.color.common_color_FFFFFF))
                    shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                    cornerRadius = dp2px(12f)
                }
                val orderType = typeBean.orderType.type
                // May be null. The card listener then ignores order, restaurant and button
                // actions.
                val orderTakeOutModel = typeBean.getOrderTakeOutModel()
                view.updateViewWithData(model)
                // A new listener is attached on every bind, so clicks carry this row's take-out
                // model and order type, not those of a row bound earlier.
                view.setOrderListCardRestaurantAndGoods(OrderEvaluateRestaurantAndGoodsCardListener(orderTakeOutModel, this, orderType))
            }
        } ?: run {
            // No card data: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * Runs the base handling first. Order detail is reported only for rows that have a take-out
     * model.
     */
    override fun onClick(helper: Holder?, data: OrderListUIModel, position: Int) {
        super.onClick(helper, data, position)
        data.getOrderTakeOutModel()?.let {
            listener?.onOrderItemClick(it, data.orderType.type)
        }
    }

    fun setOrderEvaluateListener(listener: OrderEvaluateListener) {
        this.listener = listener
    }
}
