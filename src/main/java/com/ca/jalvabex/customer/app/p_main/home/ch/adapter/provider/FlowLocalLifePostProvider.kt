/*
 * Binds home flow items of the recommended local life post type to their layout. convert wraps the
 * item's local life data, the adapter position and a tracking business value into a view model and
 * hands it to the RecommendLocalLifePostView root. When the data is missing, or the root is
 * another view type, the row is hidden instead.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.CHHomeFlowListRecommendLocalLifeViewModel
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RecommendLocalLifePostView
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowLocalLifePostProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowLocalLifePostProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int = HomeFlowViewTag.RECOMMEND_LOCAL_LIFE_POST.code

    override fun layout(): Int = R.layout.home_flow_local_life_item_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        typeBean.localLifeModuleData?.let { localLifeBlockData ->
            (holder.itemView as? RecommendLocalLifePostView)?.let { holderView ->
                holderView.updateViewWithData(
                    CHHomeFlowListRecommendLocalLifeViewModel(
                        localLifeBlockData,
                        position,
                        trackBusiness = typeBean.dataTrackingBean?.business ?: ""
                    )
                )
            } ?: run {
                holder.itemView.visibility = View.GONE
            }
        } ?: run {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View): Holder = Holder(view)
}
