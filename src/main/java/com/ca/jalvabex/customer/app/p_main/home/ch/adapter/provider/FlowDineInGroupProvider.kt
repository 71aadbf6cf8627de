/*
 * Item provider for the dine-in group module of the home flow list, keyed to
 * HomeFlowViewTag.DINE_IN_GROUP. convert wraps dineInProductModuleData, the row position and the
 * tracking bean's business value in a DineInGroupItemViewModel, then hands it to
 * DineInGroupItemView. If the data is null, or the layout does not inflate that view, the row
 * collapses to zero height.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View
import android.view.ViewGroup
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.DineInGroupItemView
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.DineInGroupItemViewModel
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 堂食拼团模块
 */
class FlowDineInGroupProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowDineInGroupProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int {
        return HomeFlowViewTag.DINE_IN_GROUP.code
    }

    override fun layout(): Int {
        return R.layout.home_flow_dine_in_group_item_view
    }

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Height is restored first, so a holder collapsed by an earlier bind shows again once data
        // arrives.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.dineInProductModuleData?.let {
            // The view model gets a null business value when dataTrackingBean is null.
            if (holder.itemView is DineInGroupItemView) {
                (holder.itemView as DineInGroupItemView).updateViewWithData(
                    DineInGroupItemViewModel(
                        it,
                        position,
                        typeBean.dataTrackingBean?.business
                    )
                )
            } else {
                holder.itemView.layoutParams.height = 0
            }
        } ?: kotlin.run {
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }
}
