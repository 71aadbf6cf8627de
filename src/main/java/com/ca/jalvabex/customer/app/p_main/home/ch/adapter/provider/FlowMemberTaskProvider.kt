/*
 * Binds the VIP task items of the home flow to HomeVipCardLayout and opens the item's link when
 * the row is tapped. convert only pushes the member task data into the card, while onClick runs
 * the base click handling first and then navigates.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.android.vip.home.card.HomeVipCardLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowMemberTaskProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowMemberTaskProvider.Holder>() {

    inner class Holder(view: View): BaseViewHolder(view)

    override fun viewType(): Int = HomeFlowViewTag.VIP_TASK.code

    override fun layout(): Int = R.layout.home_flow_member_task_item_view

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun convert(holder: Holder, data: ChHomeFlowListUIModuleBean?, position: Int) {
        // With null data or no member task data, the card is left as it is. With a root that is
        // not a HomeVipCardLayout, nothing is bound.
        data?.memberTaskStatusModuleData?.let { model ->
            (holder.itemView as? HomeVipCardLayout)?.let {
                it.updateViewWithData(model)
            }
        }
    }

    override fun onClick(helper: Holder, data: ChHomeFlowListUIModuleBean?, position: Int) {
        super.onClick(helper, data, position)
        // Links that are null, empty or only whitespace are skipped, so tapping such a row does
        // nothing here.
        data?.memberTaskStatusModuleData?.takeIf { it.link.isNotNullOrEmptyOrBlank() }?.let {
            LinkSkipActivityManager.skipActivity(helper.itemView.context, it.link)
        }
    }
}
