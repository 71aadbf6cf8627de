/*
 * Binds the dine-in store restaurant module of the home information feed. onCreate inflates the
 * layout into a holder, and onBind passes the module's page data to an EnDineInStoreProductView
 * and installs a click listener on it. A restaurant or good click looks up the restaurant at the
 * clicked index in the module's original restaurant list and opens its page; a good click also
 * passes the good id. Modules with nothing to show are collapsed to zero height.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.skipToRestaurantActivity as skipToRestaurantPage
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductGoodModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductPageModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.databinding.EnHomeInformationPageRestaurantLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnPageRestaurantProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnPageRestaurantItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnPageRestaurantItemVH {
        return EnPageRestaurantItemVH(
            EnHomeInformationPageRestaurantLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: EnPageRestaurantItemVH, position: Int, item: EnHomeInformationModuleBean?) {
        // Holders are recycled, so a height of 0 left by an earlier empty bind must be undone
        // before binding new data.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Binds only a present model with a non-empty pageList shown in an
        // EnDineInStoreProductView; a null item, null model, empty list or other view type falls
        // through to the collapse below.
        item?.enDineInStoreProductModel?.takeIf { it.pageList.isNotEmpty() }?.let { data ->
            holder.itemView.let { itemView ->
                (itemView as? EnDineInStoreProductView)?.run {
                    // The listener captures this bind's item and position, so it is replaced on
                    // every bind to keep clicks tied to the current module.
                    setEnDineInStoreProductListener(object :EnDineInStoreProductListener{
                        override fun onCLickRestaurant(
                            restaurant: EnDineInStoreProductPageModel,
                            itemPosition: Int
                        ) {
                            val restaurantList = item.originalData?.restaurantList?: arrayListOf()
                            // Out-of-range indexes give null, which skipToRestaurantActivity
                            // ignores; with three restaurants, index 3 or -1 opens nothing.
                            val restaurantBean = if (itemPosition < 0 || itemPosition >= restaurantList.size) null else
                                item?.originalData?.restaurantList?.get(itemPosition)
                            skipToRestaurantActivity(holder.itemView.context, restaurantBean)
                            HomeInformalFlowItemClickGioListener().apply {
                                // Reports the ids of every restaurant in the module together with
                                // the module's adapter position, not the clicked restaurant's
                                // index.
                                reportV2HomeRestsGoodsCompoClick(getRestaurantsIdList(item.originalData?.restaurantList), position)
                            }
                        }

                        override fun onClickGood(
                            good: EnDineInStoreProductGoodModel,
                            position: Int
                        ) {
                            val restaurantList = item.originalData?.restaurantList?: arrayListOf()
                            // Here position is the callback's own index into the restaurant list,
                            // shadowing the adapter position, and it is bounds-checked the same
                            // way.
                            val restaurantBean = if (position < 0 || position >= restaurantList.size) null else
                                item?.originalData?.restaurantList?.get(position)
                            skipToRestaurantActivity(holder.itemView.context, restaurantBean, good.goodId)
                        }
                    })
                    updateViewWithData(data)
                    // Returning skips the collapse that follows.
                    return
                }
            }
        }
        // Nothing to show: collapse the item
        holder.itemView.layoutParams.height = 0
    }

    //餐厅列表
    private fun getRestaurantsIdList(restaurantsList : List<RestaurantListItemBean>?): List<String>{
        // A null list yields an empty list and null entries are skipped, so the result holds one
        // id per non-null restaurant, in order.
        val list = arrayListOf<String>()
        restaurantsList?.filterNotNull()?.forEach { item ->
            list.add(item.restaurantId)
        }
        return list
    }

    private fun skipToRestaurantActivity(context: Context, data: RestaurantBean?, goodId: String? = null) {
        // A null restaurant leaves nothing to open, so no navigation happens.
        data ?: return
        data.skipToRestaurantPage(context, goodId)
    }
}
