/*
 * Supplies the empty-result rows of a multi-type list adapter: onCreate inflates the row layout
 * into an EnRestaurantsResultEmptyItemVH, and onBind fills the root view from the item's
 * searchEmptyModuleBean. The reset-click listener stored by setOnSearchEmptyResetClickListener is
 * handed to the view each time a row binds. It should therefore be set before rows bind, because
 * rows bound earlier keep whatever listener was stored at that moment.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsResultType
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SearchEmptyWidget
import com.ca.jalvabex.customer.databinding.RestaurantListModuleSearchEmptyItemLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnRestaurantsResultEmptyProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnRestaurantsResultEmptyItemVH> {

    /**
     * Stays null until the setter is called, and in that case onBind hands null to each view.
     */
    private var listener:SearchEmptyWidget.OnSearchEmptyResetClickListener?=null

    override fun onBind(
        holder: EnRestaurantsResultEmptyItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        // Binding is skipped entirely when the item or its searchEmptyModuleBean is null, so the
        // view keeps whatever it last displayed.
        item?.apply {
            searchEmptyModuleBean?.let {
                // If the layout root is not a SearchEmptyWidget, the cast yields null and neither
                // the data nor the listener is applied.
                val view = holder.itemView as? SearchEmptyWidget
                view?.bindData(it, EnRestaurantsResultType.SEARCH_EMPTY.type, position)
                view?.setOnSearchEmptyResetClickListener(listener)
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRestaurantsResultEmptyItemVH {
        // The view is not attached to parent here, because the adapter adds the returned holder's
        // view to the list itself.
        val binding = RestaurantListModuleSearchEmptyItemLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EnRestaurantsResultEmptyItemVH(binding)
    }

    fun setOnSearchEmptyResetClickListener(listener: SearchEmptyWidget.OnSearchEmptyResetClickListener){
        this@EnRestaurantsResultEmptyProvider.listener = listener
    }

}
