/*
 * Adapts local-life search results for a multi-type list: the init block registers one row builder
 * per result UI type and takes each row's view type from the type field of the item at that
 * position. Clicks are wired only after onItemClickListener is called. The handler then reads the
 * tapped item, checks its type and passes its cast data to the matching callback.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendLocalLifeDrainageCardDataBean
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class RestaurantResultLocalLifeAdapter : FTBaseMultiItemAdapterCompat(), FullSpanAdapterType {

    init {
        // Each key must equal the type values carried by the items, because onItemViewType returns
        // list[position].type unchanged; a type missing here has no row builder.
        addItemType(
            ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type,
            localLifePostVHItemAdapterListener
        ).addItemType(
            ResultLocalLifeSearchUIType.GROUP_COMMODITY.type,
            groupCommodityVHItemAdapterListener
        ).addItemType(
            ResultLocalLifeSearchUIType.LOCAL_LIFE_DRAINAGE_CARD.type,
            localLifeEntryVHItemAdapterListener
        ).addItemType(
            ResultLocalLifeSearchUIType.RECOMMEND_DIVIDER.type,
            recommendLineVHItemAdapterListener
        ).addItemType(
            ResultLocalLifeSearchUIType.RECOMMEND_TITLE_CARD.type,
            recommendTopTitleVHItemAdapterListener
        ).onItemViewType { position, list ->
            list[position].type
        }
    }

    fun onItemClickListener(recommendItemClickListener: OnLocalLifeResultItemClickListener) {
        // The position is looked up in items when the click happens, so it indexes the current
        // list.
        this.setOnItemClickListener	{ _, _, position ->
            handleItemClick(items[position], recommendItemClickListener)
        }
    }

    private fun handleItemClick(
        multiTypeItemData: MultiTypeItemData<*>,
        recommendItemClickListener: OnLocalLifeResultItemClickListener
    ) {
        // Each branch casts the data with as? and returns silently on a mismatch; for example, a
        // GROUP_COMMODITY item holding a LocalLifePostDataBean reaches no callback. Divider and
        // title rows have no branch, so their clicks do nothing.
        when (multiTypeItemData.type) {
            ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type -> {
                val localLifePostDataBean =
                    (multiTypeItemData.data as? LocalLifePostDataBean) ?: return
                recommendItemClickListener.onLocalLifePostClick(localLifePostDataBean)
            }

            ResultLocalLifeSearchUIType.GROUP_COMMODITY.type -> {
                val groupCommodityDataBean =
                    (multiTypeItemData.data as? RecommendGroupCommodityDataBean) ?: return
                recommendItemClickListener.onGroupCommodityClick(groupCommodityDataBean)
            }

            ResultLocalLifeSearchUIType.LOCAL_LIFE_DRAINAGE_CARD.type -> {
                val localDrainageDataBean =
                    (multiTypeItemData.data as? RecommendLocalLifeDrainageCardDataBean)
                        ?: return
                recommendItemClickListener.onLocalLifeDrainageCardClick(localDrainageDataBean)
            }
        }
    }
}
