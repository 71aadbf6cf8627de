/*
 * Creates and binds the recommend-line rows of a multi-type list adapter. onCreate inflates the
 * row layout without attaching it to parent. onBind passes the item's recommendLineModuleBean, the
 * RECOMMEND_LINE type code and the position to the root RecommendLineWidget.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsResultType
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RecommendLineWidget
import com.ca.jalvabex.customer.databinding.RestaurantListModuleRecommendLineItemLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnRestaurantsResultRecommendLineProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnRestaurantsResultRecommendLineItemVH> {

    override fun onBind(
        holder: EnRestaurantsResultRecommendLineItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        item?.apply {
            // Binding is skipped when the item or its recommendLineModuleBean is null, or when the
            // root view is not a RecommendLineWidget, and the view then keeps whatever it last
            // displayed.
            recommendLineModuleBean?.let {
                val view = holder.itemView as? RecommendLineWidget
                view?.bindData(it, EnRestaurantsResultType.RECOMMEND_LINE.type, position)
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRestaurantsResultRecommendLineItemVH {
        val binding = RestaurantListModuleRecommendLineItemLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EnRestaurantsResultRecommendLineItemVH(binding)
    }

}
