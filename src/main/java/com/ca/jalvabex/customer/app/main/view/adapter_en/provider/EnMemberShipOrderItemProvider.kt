/*
 * Binds the home feed's membership task card row. onBind restores the row height. If the item has
 * a membership model and the layout root is a HomeVipCardLayout, it calls openAutoLanguageFont,
 * installs a click handler and fills the card; otherwise it sets the row height to 0. A tap opens
 * the link carried by the bound HomeMemberTaskInfoBean.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.vip.home.card.HomeVipCardLayout
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.EnHomeInformationMemberShipOrderTaskLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnMemberShipOrderItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnMemberShipOrderItemVH> {
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): EnMemberShipOrderItemVH {
        val viewBinding = EnHomeInformationMemberShipOrderTaskLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EnMemberShipOrderItemVH(viewBinding)
    }

    override fun onBind(
        holder: EnMemberShipOrderItemVH, position: Int, item: EnHomeInformationModuleBean?
    ) {
        // A recycled holder may still have height 0 from an item without membership data, so the
        // height is reset before every bind.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val data = item?.enMemberShipOrderModel
        val isSuccess = if (data == null) {
            false
        } else {
            val vipCardLayout = holder.itemView as? HomeVipCardLayout
            if (vipCardLayout == null) {
                false
            } else {
                vipCardLayout.openAutoLanguageFont()
                // The handler is replaced on each bind, and the lambda captures this bind's data,
                // so a reused card opens the current item's link.
                vipCardLayout.onNoDoubleClickListener {
                    clickMemberView(holder.itemView.context, data)
                }
                vipCardLayout.updateViewWithData(data)
                true
            }
        }
        if (!isSuccess) {
            // Nothing to show: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }
    private fun clickMemberView(context: Context, data: HomeMemberTaskInfoBean) {
        LinkSkipActivityManager.skipActivity(context,data.link)
    }

}
