/*
 * Binds the single-restaurant card row of the order evaluate list. convert reads the card model,
 * styles and fills the card, and attaches an OrderEvaluateSingleRestaurantCardListener that holds
 * both the take-out and local-life models. Rows without card data, or whose root is not the card
 * view, collapse to zero height. A click on the whole row takes one of two paths depending on
 * business type. DP_BUSINESS_TYPE rows go to the local-life detail link, and all other rows go to
 * the take-out order item click.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.list.view.adapter.OrderEvaluateListener
import com.ca.jalvabex.android.orders.list.view.widgets.card.OrderListCardSingleRestaurantView
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class OrderEvaluateSingleRestaurantProvider : BaseItemProvider<OrderListUIModel, OrderEvaluateSingleRestaurantProvider.Holder>() {

    /**
     * Public so OrderEvaluateSingleRestaurantCardListener can read it on each click. While it is
     * null, clicks are dropped.
     */
    var listener: OrderEvaluateListener? = null

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int {
        return OrderListUIType.SINGLE_RESTAURANT_TYPE.type
    }

    override fun layout(): Int {
        return R.layout.order_evaluate_single_restaurant_item_layout
    }

    override fun convert(holder: Holder, typeBean: OrderListUIModel, position: Int) {
        typeBean.getOrderListSingleRestaurantCardModel()?.let { model ->
            val view = holder.itemView as? OrderListCardSingleRestaurantView
            if (view == null) {
                holder.itemView.layoutParams.height = 0
            } else {
                // Restores the height because a recycled holder may have been collapsed to 0. view
                // is the same object as itemView, so this undoes that collapse.
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.background = shapeDrawable {
                    setColor(ContextCompat.getColor(holder.itemView.context, R.color.common_color_FFFFFF))
                    shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                    cornerRadius = dp2px(12f)
                }
                val orderType = typeBean.orderType.type
                val orderTakeOutModel = typeBean.getOrderTakeOutModel()
                // Either model may be null. The card listener skips any action whose model is
                // missing.
                val orderLocalLifeModel = typeBean.getOrderLocalLifeModel()
                view.updateViewWithData(model)
                view.setOrderListCardSingleRestaurantListener(OrderEvaluateSingleRestaurantCardListener(
                    orderTakeOutModel,
                    this, orderType,
                    orderLocalLifeModel
                ))
            }
        } ?: run {
            // No card data: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun onClick(helper: Holder?, data: OrderListUIModel, position: Int) {
        super.onClick(helper, data, position)
        // DP_BUSINESS_TYPE rows open the local-life order detail link. If link or orderDetail is
        // null, an empty string is sent. Other types call onOrderItemClick only when a take-out
        // model exists.
        if (data.orderType == OrderBusinessType.DP_BUSINESS_TYPE){
            data.getOrderLocalLifeModel()?.let { localLifeModel->
                listener?.onSkipLink(localLifeModel.link?.orderDetail?:"")
            }
        }else {
            data.getOrderTakeOutModel()?.let {
                listener?.onOrderItemClick(it, data.orderType.type)
            }
        }
    }

    /**
     * Replaces any earlier listener. Card listeners already attached see the new one, because they
     * read it through this provider.
     */
    fun setOrderEvaluateListener(listener: OrderEvaluateListener) {
        this.listener = listener
    }
}
