/*
 * Binds one home-feed row of recommended restaurants. Items tagged RECOMMEND_RESTAURANTS reach
 * this provider, whose convert builds a view model from the restaurant module data, list position,
 * tracking business value and the tracking bean itself, then pushes it into the
 * RecommendRestaurantsView at the row's root. When the data or the view type doesn't fit, the row
 * is collapsed to height 0 rather than hidden.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View
import android.view.ViewGroup

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.CHHomeFlowListRecommendRestaurantsViewModel
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RecommendRestaurantsView
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @description: Recommended restaurants category block
 */
class FlowRecommendRestaurantsProvider :
    BaseItemProvider<ChHomeFlowListUIModuleBean, FlowRecommendRestaurantsProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view) {}

    override fun viewType() = HomeFlowViewTag.RECOMMEND_RESTAURANTS.code

    override fun layout() = R.layout.home_flow_recommend_restaurants_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Holders are reused, so an earlier bind may have left the height at 0; resetting it to
        // WRAP_CONTENT first lets a row with data show again.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.recommendRestaurantModuleData?.let {
            // The tracking bean must be null or an InformationModuleBean.DataTrackingBean for the
            // cast in the model arguments to succeed.
            if (holder.itemView is RecommendRestaurantsView) {
                (holder.itemView as RecommendRestaurantsView).updateViewWithData(
                    CHHomeFlowListRecommendRestaurantsViewModel(
                        it,
                        position,
                        typeBean.dataTrackingBean?.business ?: "",
                        (typeBean.dataTrackingBean as InformationModuleBean.DataTrackingBean?)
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
