/*
 * Binds the empty-result row, bean type 2, into a SearchRestaurantEmptyView using the bean's
 * searchEmptyModuleData. The view's reset action is routed to whichever ResetClickListener was
 * added last. The row is hidden when the data is missing or the root view is of another type.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.widgets.card.SearchRestaurantEmptyView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class SearchEmptyProvider :
    BaseItemProvider<ChRestaurantPickUpUIModuleBean, SearchEmptyProvider.Holder>() {

    /**
     * Read when the reset action fires, not at bind time, so a listener added after binding is
     * still used.
     */
    var resetClickListener: ResetClickListener? = null

    override fun viewType(): Int {
        return RestaurantsSearchResultViewTag.SEARCH_EMPTY.code
    }

    override fun layout(): Int {
        return R.layout.search_flow_restaurant_empty
    }

    override fun convert(holder: Holder, typeBean: ChRestaurantPickUpUIModuleBean, position: Int) {
        // Unlike the line row, this branch never sets the view back to VISIBLE, so a holder hidden
        // once stays hidden on rebind.
        typeBean.searchEmptyModuleData?.let { searchEmptyModuleData ->
            val searchEmptyView = holder.itemView as? SearchRestaurantEmptyView
            searchEmptyView?.let {
                // The lambda calls the listener through the field, so nothing happens if no
                // listener has been added.
                searchEmptyView.bindData(searchEmptyModuleData) { resetClickListener?.onResetClick() }
            } ?: run {
                holder.itemView.visibility = View.GONE
            }
        } ?: run {
            holder.itemView.visibility = View.GONE
        }
    }

    interface ResetClickListener {
        fun onResetClick()
    }

    /**
     * Overwrites any listener set earlier.
     */
    fun addResetClickListener(resetClickListener: ResetClickListener) {
        this.resetClickListener = resetClickListener
    }

    override fun createViewHolder(view: View): Holder = Holder(view)

    class Holder(view: View) : BaseViewHolder(view)
}
