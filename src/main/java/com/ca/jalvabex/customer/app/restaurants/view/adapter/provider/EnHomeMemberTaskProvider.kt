/*
 * Shows the member task card in the restaurant information flow and opens its link when tapped.
 * Binding finds the HomeVipCardLayout inside the row layout and fills it from the module's member
 * task data. A click first runs the base provider's handling and then navigates through the link
 * skip manager.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider

import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.android.vip.home.card.HomeVipCardLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder

class EnHomeMemberTaskProvider: RestaurantListBaseItemProvider<UIModuleBean, EnHomeMemberTaskProvider.Holder>() {
    override fun getViewType(): Int {
        return Constants.InformationFlowItemType.VIP_TASK.typeValue
    }

    override fun getLayoutId(): Int {
        return R.layout.restaurant_list_module_member_task_item_layout
    }

    override fun getBaseViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun convertData(helper: Holder, data: UIModuleBean?, position: Int) {
        val moduleData = data?.homeMemberTaskInfoModuleData
        // Null item data or missing task data leaves the card as it was inflated or last bound.
        if (moduleData != null) {
            val memberTaskView = helper.itemView.findViewById<HomeVipCardLayout>(R.id.v_member_task_status_view)
            memberTaskView.updateViewWithData(moduleData)
        }
    }

    override fun onClick(helper: Holder, data: UIModuleBean?, position: Int) {
        // The base handling runs before navigation, whether or not a link is present.
        super.onClick(helper, data, position)
        data?.homeMemberTaskInfoModuleData?.apply {
            // Null, empty or blank links are skipped, so such a tap only does the base handling
            // and opens nothing.
            link.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                LinkSkipActivityManager.skipActivity(helper.itemView.context, it)
            }
        }
    }

    inner class Holder(view: View): BaseViewHolder(view)
}
