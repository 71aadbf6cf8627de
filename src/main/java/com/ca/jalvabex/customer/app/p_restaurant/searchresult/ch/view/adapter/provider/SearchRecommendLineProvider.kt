/*
 * Shows a recommendation divider row, bean type 3, using the SearchRestaurantLineView layout. No
 * data is bound into the view. The presence of recommendLineModuleData only decides whether the
 * row is visible or hidden.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.widgets.card.SearchRestaurantLineView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class SearchRecommendLineProvider :
    BaseItemProvider<ChRestaurantPickUpUIModuleBean, SearchRecommendLineProvider.Holder>() {

    override fun viewType(): Int {
        return RestaurantsSearchResultViewTag.RECOMMEND_LINE.code
    }

    override fun layout(): Int {
        return R.layout.search_flow_restaurant_line
    }

    override fun convert(holder: Holder, typeBean: ChRestaurantPickUpUIModuleBean, position: Int) {
        // Only null-ness matters here; the data itself is never read.
        typeBean.recommendLineModuleData?.let {
            val lineView = holder.itemView as? SearchRestaurantLineView
            lineView?.let {
                // Made visible again in case a recycled holder was hidden by an earlier bind.
                lineView.visibility = View.VISIBLE
            } ?: run {
                // The root view is not a line view, so the row is hidden rather than shown blank.
                holder.itemView.visibility = View.GONE
            }
        } ?: run {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View): Holder = Holder(view)

    class Holder(view: View) : BaseViewHolder(view)
}
