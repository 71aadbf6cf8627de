/*
 * Adapter delegate for the order-task status card on the home list. onBind hands the item's
 * OrderTaskStatusModule to OrderTaskStatusView and installs a listener on it. That listener opens
 * links, asks the owner through EnCollectOrderTaskListener to remove the row when receiving fails,
 * and writes changed task data back into the item. The owner must call
 * setEnCollectOrderTaskListener for removal to happen. A row without a task bean is collapsed to
 * zero height.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusListener
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.EnHomeInformationCollectOrderTaskLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnCollectOrderTaskItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnCollectOrderTaskItemVH> {
    /**
     * There is one listener for all rows bound by this provider. While it is null, receive
     * failures are silently dropped.
     */
    private var listener: EnCollectOrderTaskListener? = null

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): EnCollectOrderTaskItemVH {
        val viewBinding = EnHomeInformationCollectOrderTaskLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return EnCollectOrderTaskItemVH(viewBinding)
    }

    @Suppress("MagicNumber")
    override fun onBind(
        holder: EnCollectOrderTaskItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        // Restores the height that an earlier collapsed bind may have set to zero.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A model that exists but has a null orderTaskStatusBean is treated the same as no model
        // at all.
        item?.enCollectOrderTaskModel?.takeIf {
            it.orderTaskStatusBean != null
        }?.let { orderTaskStatusModule ->
            (holder.itemView as? OrderTaskStatusView)?.apply {
                setOrderTaskStatusListener(object : OrderTaskStatusListener {
                    override fun onSkipOrderTaskActivity(data: OrderTaskStatusBean) {}

                    override fun onSkipLink(link: String) {
                        // Inside apply, context resolves to the OrderTaskStatusView's own context.
                        LinkSkipActivityManager.skipActivity(context, link)
                    }

                    override fun onReceivedFailed() {
                        // Passes this view and the position captured at bind time, so the owner
                        // can remove that row.
                        this@EnCollectOrderTaskItemProvider.listener
                            ?.onRemoveOrderTaskStatusView(this@apply, position)
                    }

                    override fun onChangeData(orderTaskStatusModule: OrderTaskStatusModule) {
                        // Stores the new bean on the item so a later rebind shows it. A change
                        // with a null bean is ignored. The parameter shadows the outer module of
                        // the same name.
                        orderTaskStatusModule.orderTaskStatusBean?.let { orderTask ->
                            item?.updateUiData(orderTask)
                        }
                    }
                })
                updateViewWithData(orderTaskStatusModule)
            }
        } ?: run {
            // Collapses the row when there is no task data or the view is not an
            // OrderTaskStatusView.
            holder.itemView.layoutParams.height = 0
        }
    }

    /**
     * Replaces any earlier listener. Rows bound afterwards, and listeners already installed, all
     * see the new one, because they read the field when a failure occurs.
     */
    fun setEnCollectOrderTaskListener(listener: EnCollectOrderTaskListener) {
        this.listener = listener
    }
}
