/*
 * Binds one home-feed row of recommended goods. Items tagged RECOMMEND_GOODS reach this provider,
 * which inflates its layout. In convert, it wraps the item's goods module data, list position and
 * tracking business value into a view model for the RecommendGoodsView at the row's root, and
 * hides the row when either of these is missing.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.CHHomeFlowListRecommendGoodsViewModel
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RecommendGoodsView
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @description: Recommended product category block
 */
class FlowRecommendGoodsProvider :
    BaseItemProvider<ChHomeFlowListUIModuleBean, FlowRecommendGoodsProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view) {}

    override fun viewType() = HomeFlowViewTag.RECOMMEND_GOODS.code

    override fun layout() = R.layout.home_flow_recommend_goods_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        typeBean.recommendGoodsModuleData?.let {
            // Only a RecommendGoodsView root can take the model, so any other root leaves the row
            // GONE, as null module data does below. A missing tracking bean gives an empty
            // business value.
            if (holder.itemView is RecommendGoodsView) {
                (holder.itemView as RecommendGoodsView).updateViewWithData(
                    CHHomeFlowListRecommendGoodsViewModel(
                        it, position, typeBean.dataTrackingBean?.business ?: ""
                    )
                )
            } else {
                holder.itemView.visibility = View.GONE
            }
        } ?: kotlin.run {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }
}
