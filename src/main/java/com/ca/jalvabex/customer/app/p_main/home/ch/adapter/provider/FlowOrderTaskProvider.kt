/*
 * Binds the order task card of the home flow and relays its events. Link taps open the link,
 * changed task data is written back into the item bean, and a failed receive asks an outside
 * listener to remove the row. That removal listener is set through
 * setOrderTaskStatusRemoveListener. Each bind resets the height first, then collapses the row to
 * zero when there is no data or the root is not an OrderTaskStatusView.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View
import android.view.ViewGroup

import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusListener
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowOrderTaskProvider  : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowOrderTaskProvider.Holder>() {
    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int = HomeFlowViewTag.ORDER_TASK.code

    override fun layout(): Int = R.layout.home_flow_order_task_item_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.orderTaskStatusModuleData?.let { data ->
            (holder.itemView as? OrderTaskStatusView)?.apply {
                visibility = View.VISIBLE
                // Every bind in this provider uses the MAIN get task type.
                updateViewWithData(OrderTaskStatusModule(data, OrderTaskGetTaskType.MAIN))
                setOrderTaskStatusListener(object : OrderTaskStatusListener {
                    override fun onSkipLink(link: String) {
                        LinkSkipActivityManager.skipActivity(context, link)
                    }

                    override fun onChangeData(orderTaskStatusModule: OrderTaskStatusModule) {
                        orderTaskStatusModule.orderTaskStatusBean?.let {
                            // Keeping the bean in step means a later rebind of this position shows
                            // the changed status, not the stale one.
                            typeBean.updateData(it)
                        }
                    }

                    override fun onSkipOrderTaskActivity(data: OrderTaskStatusBean) {
                    }

                    override fun onReceivedFailed() {
                        // Passes the root view and the position captured at bind time, so the
                        // owner can drop this row.
                        listener?.onRemoveOrderTaskStatusView(holder.itemView, position)
                    }
                })
            } ?: run {
                holder.itemView.layoutParams.height = 0
            }
        } ?: run {
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun createViewHolder(view: View): Holder = Holder(view)

    /**
     * Stays null until setOrderTaskStatusRemoveListener is called.
     */
    private var listener: OrderTaskStatusRemoveListener? = null

    fun setOrderTaskStatusRemoveListener(listener: OrderTaskStatusRemoveListener?) {
        this.listener = listener
    }
}
